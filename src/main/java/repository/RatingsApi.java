package repository;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface RatingsApi {
    Object deleteRating(String article, String ratingId, Continuation continuation);

    Object getRatings(String article, String shopCode, String userId, String orderType, int page, int pageSize, String query, String filter, boolean withPhotosOnly, Continuation continuation);

    // Substitutes defaults for the arguments whose bits are set in the mask.
    static Object getRatings$default(RatingsApi ratingsApi, String article, String shopCode, String userId, String orderType, int page, int pageSize, String query, String filter, boolean withPhotosOnly, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall always throws.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRatings");
        }
        // Mask bits follow the parameter order. Bits 1, 2, 4 and 8 (article to orderType) have no
        // default. The defaults are: 16 sets page to 1, 32 sets pageSize to 20, 64 and 128 set
        // query and filter to empty strings, and 256 sets withPhotosOnly to false. For example,
        // mask 48 gives page 1 and size 20.
        return ratingsApi.getRatings(article, shopCode, userId, orderType, (mask & 16) != 0 ? 1 : page, (mask & 32) != 0 ? 20 : pageSize, (mask & 64) != 0 ? "" : query, (mask & 128) != 0 ? "" : filter, (mask & 256) != 0 ? false : withPhotosOnly, continuation);
    }

    Object loadRatingSummary(String article, String shopCode, String userId, String orderType, Continuation continuation);

    Object loadRatingsByFilter(String article, String shopCode, String userId, String orderType, String query, int page, List<String> filters, Continuation continuation);

    Object searchRatings(String article, String shopCode, String userId, String orderType, String query, int page, List<String> filters, List<String> tags, Continuation continuation);

    Object submitRating(String article, String shopCode, String rating, String comment, Continuation continuation);
}
