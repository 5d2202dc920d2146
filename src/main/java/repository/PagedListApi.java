package repository;

import kotlin.coroutines.Continuation;

public interface PagedListApi {
    Object getPromotion(int promotionCode, Continuation<? super gb.cydatra.pro.domain.model.catalog.PromotionInfo> continuation);

    /**
     * Suspends; looks the promotion up in the local database only.
     */
    Object isPromotionInCatalog(int promotionCode, Continuation<? super Boolean> continuation);
}
