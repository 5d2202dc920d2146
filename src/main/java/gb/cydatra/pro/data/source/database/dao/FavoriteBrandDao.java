/*
 * Extends BaseDao for favourite brands with two per-shop reads: the favourite entities, and
 * getGarlaLorCodes, which returns integer codes and also takes a partner code.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity;

import java.util.List;

public interface FavoriteBrandDao extends BaseDao<FavoriteBrandEntity> {

    Object getFavoriteList(String shopId, Continuation<? super List<FavoriteBrandEntity>> continuation);

    Object getGarlaLorCodes(String shopId, int partnerCode, Continuation<? super List<Integer>> continuation);
}
