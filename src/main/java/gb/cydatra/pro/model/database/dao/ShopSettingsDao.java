/*
 * Wraps the ShopSettings table for ORMLite and reads it as a single settings record, besides
 * clearing it.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.ShopSettings;

import java.sql.SQLException;
import java.util.List;

public class ShopSettingsDao extends BaseDaoImpl<ShopSettings, Integer> {
    public ShopSettingsDao(Class<ShopSettings> dataClass) throws SQLException {
        super(dataClass);
    }

    public ShopSettingsDao(ConnectionSource connectionSource, Class<ShopSettings> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ShopSettingsDao(ConnectionSource connectionSource, DatabaseTableConfig<ShopSettings> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Empties the table; after this getShopSettings returns null until a row is created again.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ShopSettings.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public ShopSettings getShopSettings() {
        try {
            // Loads every row although only the first is used, so the table is expected to hold
            // one record; with several, the pick depends on the database's row order.
            List<ShopSettings> settings = queryForAll();

            if (settings.size() > 0) {
                return settings.get(0);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        // Null both for an empty table and after an SQLException.
        return null;
    }
}
