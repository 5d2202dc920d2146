package repository;

import kotlin.coroutines.Continuation;

public interface LoyaltyApi {
    Object loadLoyaltyCards(Continuation continuation);

    /**
     * Suspends; amount is an int, so fractional amounts cannot be passed.
     */
    Object redeemBonus(String cardId, int amount, String orderId, Continuation continuation);
}
