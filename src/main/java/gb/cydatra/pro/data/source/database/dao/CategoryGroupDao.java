/*
 * Reads a shop's category groups as a tree: root groups, children of a parent code, or one group
 * by its code; each lookup needs the shop id.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity;

import java.util.List;

public interface CategoryGroupDao extends BaseDao<CategoryGroupEntity> {

    Object getRootCategoryGroups(String shopId, Continuation<? super List<CategoryGroupEntity>> continuation);

    Object getSubCategoryGroups(String shopId, String parentCode, Continuation<? super List<CategoryGroupEntity>> continuation);

    Object getCategoryGroupByCode(String shopId, String code, Continuation<? super CategoryGroupEntity> continuation);
}
