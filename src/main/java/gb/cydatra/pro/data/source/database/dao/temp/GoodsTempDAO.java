/*
 * Serves GoodsTemp rows, keyed by a String id, solely through ORMLite methods inherited from
 * BaseDaoImpl.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.GoodsTemp;

import java.sql.SQLException;

public class GoodsTempDAO extends BaseDaoImpl<GoodsTemp, String> {

    public GoodsTempDAO(Class<GoodsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public GoodsTempDAO(ConnectionSource connectionSource, Class<GoodsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Column mapping comes from the given table config rather than from annotations on GoodsTemp,
     * and the DAO is initialized here.
     */
    public GoodsTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<GoodsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
