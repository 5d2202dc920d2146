/*
 * Extends BaseDao for product groups with deleteAll, which takes a shop id and completes with
 * Unit.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity;

public interface ProductGroupDao extends BaseDao<ProductGroupEntity> {

    Object deleteAll(String shopId, Continuation<? super Unit> continuation);
}
