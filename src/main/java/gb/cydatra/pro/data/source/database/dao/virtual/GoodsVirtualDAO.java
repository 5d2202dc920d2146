/*
 * ORMLite data-access object for GoodsVirtual rows keyed by a String id; the three constructors
 * only forward to BaseDaoImpl, and deleteAll adds a way to empty the whole table.
 */
package gb.cydatra.pro.data.source.database.dao.virtual;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.virtual.GoodsVirtual;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;

public class GoodsVirtualDAO extends BaseDaoImpl<GoodsVirtual, String> {

    public GoodsVirtualDAO(Class<GoodsVirtual> dataClass) throws SQLException {
        super(dataClass);
    }

    public GoodsVirtualDAO(ConnectionSource connectionSource, Class<GoodsVirtual> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GoodsVirtualDAO(ConnectionSource connectionSource, DatabaseTableConfig<GoodsVirtual> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every row but keeps the table itself; a SQLException is logged and swallowed, so
     * callers get no signal that the clear failed.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), GoodsVirtual.class);
        } catch (SQLException exc) {
            ExceptionLogger.log(exc);
        }
    }

}
