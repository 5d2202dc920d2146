package repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import gb.cydatra.pro.domain.model.cart.CartModel;
import gb.cydatra.pro.domain.model.cart.ProductForSetCart;
import gb.cydatra.pro.domain.model.cart.PromoCodeApply;

import java.util.List;

/**
 * setItemSelected is synchronous and the other mutations suspend.
 */
public interface CartApi {
    Object addItems(List<ProductForSetCart> items, Continuation<? super Unit> continuation);

    Object clearCart(Continuation<? super Boolean> continuation);

    Object checkoutCart(Continuation<? super Unit> continuation);

    StateFlow<CartModel> getCartFlow();

    Object loadCart(Continuation<? super Unit> continuation);

    Object updateItemQuantity(String itemId, int quantity, Continuation<? super PromoCodeApply> continuation);

    Object removeItems(List<ProductForSetCart> itemIds, Continuation<? super Unit> continuation);

    void setItemSelected(String itemId, boolean selected);
}
