/*
 * Typed ORMLite DAO for CountryTemp keyed by String, exposing only the behaviour inherited from
 * BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.CountryTemp;

import java.sql.SQLException;

public class CountryTempDAO extends BaseDaoImpl<CountryTemp, String> {

    public CountryTempDAO(Class<CountryTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CountryTempDAO(ConnectionSource connectionSource, Class<CountryTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Uses the supplied DatabaseTableConfig for the table name and columns instead of reading them
     * from CountryTemp.
     */
    public CountryTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CountryTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
