package event

/** Sent by ClientInteractor each time the stored shop list may have changed. */
class ShopListChangeEvent
