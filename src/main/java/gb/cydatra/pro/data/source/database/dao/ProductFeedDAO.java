/*
 * Reads and stores ProductFeedEntity rows, keyed by a String id, for a shop and a ProductFeedPlace
 * through ORMLite's BaseDaoImpl. Reads filter on the shop_id and place columns, with the place
 * stored as the value returned by getValue, and writes upsert row by row. SQLException is logged
 * through ExceptionLogger, not thrown.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.ProductFeedEntity;
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class ProductFeedDAO extends BaseDaoImpl<ProductFeedEntity,String> {

    public ProductFeedDAO(Class<ProductFeedEntity> dataClass) throws SQLException {
        super(dataClass);
    }

    public ProductFeedDAO(ConnectionSource connectionSource, Class<ProductFeedEntity> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ProductFeedDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProductFeedEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Both conditions must hold. place must be non-null because its value is read while the filter
     * is built. A logged failure returns null rather than an empty list.
     */
    public List<ProductFeedEntity> getProductFeedsForPlace(final String shopId, final ProductFeedPlace place) {
        List<ProductFeedEntity> productFeeds = null;
        QueryBuilder<ProductFeedEntity, String> builder = queryBuilder();
        try {
            builder.where().eq("shop_id", shopId)
                    .and().eq("place", place.getValue());
            productFeeds = builder.query();
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return productFeeds;
    }

    /**
     * Calls createOrUpdate for each entity in list order, outside a transaction. A failure
     * part-way leaves the earlier rows written and skips the rest. Nothing is deleted first, so
     * feeds absent from the list stay stored.
     */
    public void setProductFeedsForPlace(final List<ProductFeedEntity> productFeedEntityList) {
        try {
            for (ProductFeedEntity productFeedEntity: productFeedEntityList) {
                createOrUpdate(productFeedEntity);
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }
}
