package event

/** Sent by ClientInteractor after a review has been sent, so that the seller list reloads. */
class ReviewChangeEvent
