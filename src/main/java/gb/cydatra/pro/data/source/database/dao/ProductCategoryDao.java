/*
 * Binds BaseDao to ProductCategoryEntity without adding any queries of its own.
 */
package gb.cydatra.pro.data.source.database.dao;

import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity;

public interface ProductCategoryDao extends BaseDao<ProductCategoryEntity> {
}
