/*
 * Inherits every ORMLite CRUD and query method for CatalogSettingsTemp records keyed by String,
 * without extra methods or error handling, so SQLExceptions reach callers.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.CatalogSettingsTemp;

import java.sql.SQLException;

public class CatalogSettingsTempDao extends BaseDaoImpl<CatalogSettingsTemp, String> {

    public CatalogSettingsTempDao(Class<CatalogSettingsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Binds to the given connection source and sets up the table mapping at once, so the DAO is
     * ready for queries.
     */
    public CatalogSettingsTempDao(ConnectionSource connectionSource, Class<CatalogSettingsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CatalogSettingsTempDao(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSettingsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
