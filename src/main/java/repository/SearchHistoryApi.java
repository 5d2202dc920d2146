package repository;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * All methods suspend; filters is a raw List with an unchecked element type.
 */
public interface SearchHistoryApi {
    Object deleteSearchQuery(String query, Continuation continuation);

    Object loadProductImage(String article, Continuation continuation);

    Object loadPromoBanner(int bannerId, Continuation continuation);

    Object saveSearchQuery(String query, List<String> filters, Continuation continuation);
}
