package event

/**
 * Sent by CatalogInteractor when the cart's goods changed or the cart was synced. count is the
 * cart's new total where the sender knows it; 0 tells the listener to count again.
 */
class CartGoodsChangedEvent @JvmOverloads constructor(val count: Int = 0)
