/*
 * Gives ORMLite access to ContactInformation rows keyed by Integer ids. It adds a whole-table wipe
 * and a lookup of one partner code's contacts in sort order. Both added methods log any
 * SQLException and carry on, so callers never see the failure.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.ContactInformation;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContactInformationDAO extends BaseDaoImpl<ContactInformation, Integer> {
    /**
     * No connection source is given here, so ORMLite needs setConnectionSource and initialize
     * called before any query runs.
     */
    public ContactInformationDAO(Class<ContactInformation> dataClass) throws SQLException {
        super(dataClass);
    }

    public ContactInformationDAO(ConnectionSource connectionSource, Class<ContactInformation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ContactInformationDAO(ConnectionSource connectionSource, DatabaseTableConfig<ContactInformation> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every row from the table; on failure the error is only logged, so callers cannot
     * tell whether anything was cleared.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ContactInformation.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Returns the contacts whose partner_code equals type, in ascending sort_order; if the query
     * fails, the empty list created first is returned instead.
     */
    public List<ContactInformation> getContactList(int type) {
        List<ContactInformation> orderList = new ArrayList<>();
        try {
            QueryBuilder<ContactInformation, Integer> queryBuilder = queryBuilder();
            queryBuilder.orderBy("sort_order", true);
            Where<ContactInformation, Integer> where = queryBuilder.where().eq("partner_code", type);
            orderList = where.query();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return orderList;
    }
}
