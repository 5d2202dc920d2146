/*
 * Wraps the contact-information-details table, which has an Integer primary key, with ORMLite.
 * Beyond the constructors it only adds deleteAll, so reads and writes go through the inherited
 * BaseDaoImpl methods.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;

import java.sql.SQLException;

public class ContactInformationDetailsDAO extends BaseDaoImpl<ContactInformationDetails, Integer> {

    /**
     * ORMLite leaves a DAO built without a ConnectionSource unusable until one is set and
     * initialize() is called.
     */
    @SuppressWarnings("WeakerAccess")
    public ContactInformationDetailsDAO(Class<ContactInformationDetails> dataClass) throws SQLException {
        super(dataClass);
    }

    @SuppressWarnings("unused")
    public ContactInformationDetailsDAO(ConnectionSource connectionSource, Class<ContactInformationDetails> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @SuppressWarnings("unused")
    public ContactInformationDetailsDAO(ConnectionSource connectionSource, DatabaseTableConfig<ContactInformationDetails> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Empties the whole table and keeps its schema; an SQLException is passed to
     * ErrorHandler.processErrorSilent and not thrown.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), ContactInformationDetails.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
