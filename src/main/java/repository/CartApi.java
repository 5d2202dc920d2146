/*
 * Declares cart operations. Suspending calls set, load, clear and remove items, check promo code
 * availability and apply a promo code. A StateFlow exposes the CartModel.
 */
package repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import gb.cydatra.pro.domain.model.cart.CartModel;
import gb.cydatra.pro.domain.model.cart.ProductForSetCart;
import gb.cydatra.pro.domain.model.cart.PromoCodeApply;

import java.util.List;

/**
 * syncCartOnAppScope is synchronous and the other mutations suspend.
 */
public interface CartApi {
    Object setCart(List<ProductForSetCart> items, Continuation<? super Unit> continuation);

    Object getPromoCodeAvailability(Continuation<? super Boolean> continuation);

    Object clearLocalCart(Continuation<? super Unit> continuation);

    /**
     * A StateFlow always holds a value, so collectors get the current CartModel at once.
     */
    StateFlow<CartModel> getCartFlow();

    Object loadCart(Continuation<? super Unit> continuation);

    /**
     * withdrawBonuses is an int amount and the call resumes with a PromoCodeApply.
     */
    Object applyPromoCode(String promoCode, int withdrawBonuses, Continuation<? super PromoCodeApply> continuation);

    /**
     * Takes the same ProductForSetCart type as setCart, not bare ids.
     */
    Object removeItems(List<ProductForSetCart> itemIds, Continuation<? super Unit> continuation);

    /**
     * Takes the shop id and a demo flag and returns nothing, so a caller gets no result or error
     * from it.
     */
    void syncCartOnAppScope(String shopId, boolean isDemo);
}
