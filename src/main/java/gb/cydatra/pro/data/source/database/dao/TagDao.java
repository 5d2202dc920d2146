/*
 * Extends BaseDao for tags with a suspending lookup of one TagEntity by tag code.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.TagEntity;

public interface TagDao extends BaseDao<TagEntity> {

    Object getTag(String tagCode, Continuation<? super TagEntity> continuation);
}
