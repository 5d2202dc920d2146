package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;

/**
 * All three methods suspend and return their result or COROUTINE_SUSPENDED.
 */
public interface ProductFeedApi {
    Object loadFeedByCode(String code, Continuation continuation);

    Object loadFeedItems(String feedCode, Continuation continuation);

    Object loadProductFeeds(ProductFeedPlace place, Continuation continuation);
}
