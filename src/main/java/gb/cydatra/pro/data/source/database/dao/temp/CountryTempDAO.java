/*
 * Provides plain ORMLite access to CountryTemp rows keyed by String; inherited methods throw
 * SQLException to the caller since nothing here catches it.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.CountryTemp;

import java.sql.SQLException;

public class CountryTempDAO extends BaseDaoImpl<CountryTemp, String> {

    public CountryTempDAO(Class<CountryTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Connects to the given source and initializes the mapping immediately, making the DAO usable
     * right after construction.
     */
    public CountryTempDAO(ConnectionSource connectionSource, Class<CountryTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CountryTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CountryTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
