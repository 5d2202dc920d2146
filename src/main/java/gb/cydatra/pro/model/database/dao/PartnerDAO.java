/*
 * Holds Partner rows keyed by Integer, with a clear of the whole table, a lookup by code and a row
 * count. SQL errors go to ErrorHandler.processErrorSilent.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Partner;

import java.sql.SQLException;
import java.util.List;

public class PartnerDAO extends BaseDaoImpl<Partner, Integer> {

    public PartnerDAO(Class<Partner> dataClass) throws SQLException {
        super(dataClass);

    }

    public PartnerDAO(ConnectionSource connectionSource, Class<Partner> dataClass) throws SQLException {
        super(connectionSource, dataClass);

    }

    public PartnerDAO(ConnectionSource connectionSource, DatabaseTableConfig<Partner> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);

    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Partner.class);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

    }

    /**
     * queryForEq loads every partner with this code and returns the first. Null means either no
     * match or a failed query.
     */
    public Partner getPartnerByCode(int code) {
        try {
            List<Partner> partnerList = queryForEq("code", code);
            if (partnerList.size() > 0) {
                return partnerList.get(0);
            } else {
                return null;
            }
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    /**
     * Counts every partner row. A failure also gives 0, so 0 alone does not prove the table is
     * empty.
     */
    public long getPartnersCount() {
        try {
            return queryBuilder().countOf();
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return 0;
    }

}
