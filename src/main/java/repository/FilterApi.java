package repository;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface FilterApi {
    Object loadCategory(String categoryCode, Continuation continuation);

    /**
     * Suspends; values is a raw List with an unchecked element type.
     */
    Object saveCategoryFilters(String categoryCode, String filterCode, List values, Continuation continuation);
}
