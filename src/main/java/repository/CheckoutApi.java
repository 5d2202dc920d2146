package repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * clearCheckout and getCheckoutFlow are synchronous; every other method suspends.
 */
public interface CheckoutApi {
    void clearCheckout();

    StateFlow<Long> getCheckoutFlow();

    Object loadCheckout(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.fenmenia.PersonalMessage>> continuation);

    Object applyPromoCode(String promoCode, Continuation<? super gb.cydatra.pro.domain.model.fenmenia.PersonalMessage> continuation);

    Object cancelCheckout(Continuation continuation);

    Object loadCheckoutStep(String step, Continuation continuation);

    Object placeOrder(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.fenmenia.PersonalMessage>> continuation);

    Object submitCheckout(Continuation continuation);

    Object validateCheckout(Continuation continuation);
}
