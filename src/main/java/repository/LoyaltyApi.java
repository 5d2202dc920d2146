package repository;

import kotlin.coroutines.Continuation;

public interface LoyaltyApi {
    Object getContactUs(Continuation continuation);

    /**
     * Suspends; rating is an int, so fractional ratings cannot be passed.
     */
    Object sendReview(String id, int rating, String comment, Continuation continuation);
}
