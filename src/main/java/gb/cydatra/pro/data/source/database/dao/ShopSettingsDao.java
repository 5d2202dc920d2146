/*
 * Provides ORMLite data access for ShopSettings rows keyed by Integer, adding a table wipe and a
 * lookup that treats the table as holding a single settings record; both methods log SQL errors
 * instead of throwing them.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.ShopSettings;
import gb.cydatra.pro.utils.ExceptionLogger;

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
     * Clears ShopSettings table
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ShopSettings.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public ShopSettings getShopSettings() {
        try {
            // Loads every row and keeps the first one the database returns, since no ordering is
            // applied; an empty table or a failed query both end in null, so callers must
            // null-check.
            List<ShopSettings> all = queryForAll();
            if (all.size() > 0) return all.get(0);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

}
