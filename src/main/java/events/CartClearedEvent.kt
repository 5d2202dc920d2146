package events

/** Posted on the old bus when the old cart was cleared. */
class CartClearedEvent
