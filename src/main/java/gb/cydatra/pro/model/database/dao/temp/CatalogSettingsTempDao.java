/*
 * Gives typed ORMLite access to CatalogSettingsTemp rows with String ids; all behaviour comes from
 * BaseDaoImpl, and the constructors only pass their arguments through.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.CatalogSettingsTemp;

import java.sql.SQLException;

public class CatalogSettingsTempDao extends BaseDaoImpl<CatalogSettingsTemp, String>{
    /**
     * Leaves the connection unset; setConnectionSource and initialize have to be called before any
     * query.
     */
    public CatalogSettingsTempDao(Class<CatalogSettingsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CatalogSettingsTempDao(ConnectionSource connectionSource, Class<CatalogSettingsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CatalogSettingsTempDao(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSettingsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
