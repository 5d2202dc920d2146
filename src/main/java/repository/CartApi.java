package repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

/**
 * setItemSelected is synchronous and the other mutations suspend. The lists are raw, so their
 * element types are unchecked.
 */
public interface CartApi {
    Object addItems(List items, Continuation continuation);

    Object clearCart(Continuation continuation);

    Object checkoutCart(Continuation continuation);

    StateFlow getCartFlow();

    Object loadCart(Continuation continuation);

    Object updateItemQuantity(String itemId, int quantity, Continuation continuation);

    Object removeItems(List itemIds, Continuation continuation);

    void setItemSelected(String itemId, boolean selected);
}
