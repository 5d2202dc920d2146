package repository;

import kotlin.coroutines.Continuation;

public interface PagedListApi {
    Object loadPage(int page, Continuation<? super gb.cydatra.pro.domain.model.catalog.PromotionInfo> continuation);

    /**
     * Suspends; this takes a page size, while loadPage takes only a page index.
     */
    Object loadPageCount(int pageSize, Continuation<? super Boolean> continuation);
}
