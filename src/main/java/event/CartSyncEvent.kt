package event

/** Posted on the old bus (`Events`) when the cart was synced; the old screens then reload what they show. */
class CartSyncEvent
