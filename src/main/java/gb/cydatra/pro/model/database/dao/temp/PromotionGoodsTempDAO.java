/*
 * Typed ORMLite access to PromotionGoodsTemp rows keyed by String; the class only forwards its
 * constructor arguments to BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.PromotionGoodsTemp;

import java.sql.SQLException;

public class PromotionGoodsTempDAO extends BaseDaoImpl<PromotionGoodsTemp, String> {
    public PromotionGoodsTempDAO(Class<PromotionGoodsTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public PromotionGoodsTempDAO(ConnectionSource connectionSource, Class<PromotionGoodsTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Reads the table name and field setup from the supplied DatabaseTableConfig instead of from
     * PromotionGoodsTemp itself.
     */
    public PromotionGoodsTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<PromotionGoodsTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
