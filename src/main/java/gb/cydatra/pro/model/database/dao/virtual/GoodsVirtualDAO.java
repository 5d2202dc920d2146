/*
 * ORMLite DAO for GoodsVirtual rows keyed by a String id. The three constructors only hand their
 * arguments to BaseDaoImpl, and deleteAll is the one added operation, emptying the whole table.
 */
package gb.cydatra.pro.model.database.dao.virtual;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.virtual.GoodsVirtual;

import java.sql.SQLException;

public class GoodsVirtualDAO extends BaseDaoImpl<GoodsVirtual, String> {

    public GoodsVirtualDAO(Class<GoodsVirtual> dataClass) throws SQLException {
        super(dataClass);
    }

    public GoodsVirtualDAO(ConnectionSource connectionSource, DatabaseTableConfig<GoodsVirtual> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GoodsVirtualDAO(ConnectionSource connectionSource, Class<GoodsVirtual> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Deletes every row of the GoodsVirtual table through TableUtils, using this DAO's own
     * connection source. A SQLException goes to ErrorHandler.processErrorSilent and is not
     * rethrown, so a caller gets no signal when the table was not emptied.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), GoodsVirtual.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
