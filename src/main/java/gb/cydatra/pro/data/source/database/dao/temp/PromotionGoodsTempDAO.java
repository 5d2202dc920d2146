/*
 * Provides ORMLite access to PromotionGoodsTemp rows keyed by String through inherited methods
 * only; any SQLException they throw goes straight to the caller.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.PromotionGoodsTemp;

import java.sql.SQLException;

public class PromotionGoodsTempDAO extends BaseDaoImpl<PromotionGoodsTemp, String> {

    public PromotionGoodsTempDAO(Class<PromotionGoodsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public PromotionGoodsTempDAO(ConnectionSource connectionSource, Class<PromotionGoodsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Takes table and column definitions from the given config instead of annotations on
     * PromotionGoodsTemp, then initializes with the supplied connection.
     */
    public PromotionGoodsTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<PromotionGoodsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
