/*
 * Gives ORMLite access to ContactInformationDetails rows keyed by Integer ids, with the inherited
 * create, read, update and delete calls plus one method that empties the whole table.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;

public class ContactInformationDetailsDAO extends BaseDaoImpl<ContactInformationDetails, Integer> {
    /**
     * Needs setConnectionSource and initialize before use, since this constructor gets no
     * connection source.
     */
    public ContactInformationDetailsDAO(Class<ContactInformationDetails> dataClass) throws SQLException {
        super(dataClass);
    }

    public ContactInformationDetailsDAO(ConnectionSource connectionSource, Class<ContactInformationDetails> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ContactInformationDetailsDAO(ConnectionSource connectionSource, DatabaseTableConfig<ContactInformationDetails> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears all rows; a SQLException is logged and swallowed, so the table may be left unchanged
     * without the caller knowing.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ContactInformationDetails.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
