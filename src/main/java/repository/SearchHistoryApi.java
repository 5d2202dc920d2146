package repository;

import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * All methods suspend; filters is a raw List with an unchecked element type.
 */
public interface SearchHistoryApi {
    Object deleteSearchQuery(String query, Continuation continuation);

    Object loadProductImage(String article, Continuation continuation);

    Object loadPromoBanner(int bannerId, Continuation<? super List<BelviDorRequest>> continuation);

    Object saveSearchQuery(String query, List<String> filters, Continuation continuation);
}
