/*
 * Gives ORMLite access to the ShopGroup table with Integer ids, inheriting all create, read,
 * update and delete calls from BaseDaoImpl and adding only a way to empty the table.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.ShopGroup;

import java.sql.SQLException;

public class ShopGroupDao extends BaseDaoImpl<ShopGroup, Integer> {
    public ShopGroupDao(Class<ShopGroup> dataClass) throws SQLException {
        super(dataClass);
    }

    public ShopGroupDao(ConnectionSource connectionSource, Class<ShopGroup> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ShopGroupDao(ConnectionSource connectionSource, DatabaseTableConfig<ShopGroup> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Deletes every ShopGroup row while keeping the schema; an SQLException goes to
     * ErrorHandler.processErrorSilent instead of reaching the caller.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ShopGroup.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
