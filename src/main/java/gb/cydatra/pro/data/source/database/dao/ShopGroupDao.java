/*
 * Provides ORMLite data access for ShopGroup rows keyed by Integer, inheriting the standard
 * create, query, update and delete operations and adding only a table wipe that swallows errors.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.ShopGroup;
import gb.cydatra.pro.utils.ExceptionLogger;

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
     * Clears ShopGroups table
     */
    public void deleteAll() {
        try {
            // clearTable deletes every row but keeps the table; an SQLException is logged, not
            // rethrown, so a caller cannot tell whether the wipe happened.
            TableUtils.clearTable(getConnectionSource(), ShopGroup.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

}
