/*
 * Data access for Partner rows over ORMLite's BaseDaoImpl, adding a table clear, a lookup by the
 * code column and a row count. Every helper catches SQLException, logs it and falls back to a
 * neutral value: no rows removed, null, or zero.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.Partner;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class PartnerDAO extends BaseDaoImpl<Partner,Integer> {

    public PartnerDAO(Class<Partner> dataClass) throws SQLException {
        super(dataClass);
    }

    public PartnerDAO(ConnectionSource connectionSource, Class<Partner> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public PartnerDAO(ConnectionSource connectionSource, DatabaseTableConfig<Partner> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears every partner row; a failure is only logged.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Partner.class);
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Uses queryForEq on the code column and returns the first match. A code with no row, or a
     * failed query, gives null.
     */
    public Partner getPartnerByCode(final int code) {
        Partner partner = null;
        try {
            List<Partner> partnerList = queryForEq("code", code);
            if (partnerList.size() > 0) {
                partner = partnerList.get(0);
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return partner;
    }

    /**
     * Counts all rows with an unfiltered COUNT query. Zero is returned both for an empty table and
     * after a logged failure, so the two cannot be told apart.
     */
    public long getPartnersCount() {
        long count = 0;
        try {
            QueryBuilder<Partner, Integer> countQueryBuilder = queryBuilder();

            count = countQueryBuilder.countOf();
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }

        return count;
    }
}
