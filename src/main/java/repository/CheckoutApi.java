package repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * clearCheckout and getCheckoutFlow are synchronous; every other method suspends.
 */
public interface CheckoutApi {
    void clearCheckout();

    StateFlow getCheckoutFlow();

    Object loadCheckout(Continuation continuation);

    Object applyPromoCode(String promoCode, Continuation continuation);

    Object cancelCheckout(Continuation continuation);

    Object loadCheckoutStep(String step, Continuation continuation);

    Object placeOrder(Continuation continuation);

    Object submitCheckout(Continuation continuation);

    Object validateCheckout(Continuation continuation);
}
