/*
 * Gives ORMLite access to GoodsTemp rows keyed by String, with every operation inherited from
 * BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.GoodsTemp;

import java.sql.SQLException;

public class GoodsTempDAO extends BaseDaoImpl<GoodsTemp, String> {
    /**
     * Leaves the connection unset; call setConnectionSource and initialize before querying.
     */
    public GoodsTempDAO(Class<GoodsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public GoodsTempDAO(ConnectionSource connectionSource, Class<GoodsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GoodsTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<GoodsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
