/*
 * Stores contact information rows with an Integer primary key. getContactList returns one
 * partner's contacts sorted by sort_order, and deleteAll empties the table. SQLException is passed
 * to ErrorHandler.processErrorSilent rather than thrown.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.data.source.database.dbo.ContactInformation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContactInformationDAO extends BaseDaoImpl<ContactInformation, Integer> {

    @SuppressWarnings("WeakerAccess")
    public ContactInformationDAO(Class<ContactInformation> dataClass) throws SQLException {
        super(dataClass);
    }

    @SuppressWarnings("unused")
    public ContactInformationDAO(ConnectionSource connectionSource, Class<ContactInformation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @SuppressWarnings("unused")
    public ContactInformationDAO(ConnectionSource connectionSource, DatabaseTableConfig<ContactInformation> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every contact row for all partners.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), ContactInformation.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Filters on partner_code and sorts ascending by sort_order. Returns an empty list both when
     * the partner has no contacts and when the query fails.
     */
    public List<ContactInformation> getContactList(int partnerCode){
        try {
            QueryBuilder<ContactInformation, Integer> builder = queryBuilder();
            builder.orderBy("sort_order", true);
            builder.where()
                    .eq("partner_code", partnerCode);

            // builder.query() runs the statement this DAO built and returns every matching row.
            return builder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new ArrayList<>();
    }
}
