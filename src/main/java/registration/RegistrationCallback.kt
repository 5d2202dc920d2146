package registration

/**
 * The host of the shop registration steps (`o6.RegistrationCallback` is its other name): told when
 * the SMS code step has registered and chosen the shop.
 */
interface RegistrationCallback {
    fun onRegistrationFinished(shopRef: String, shopName: String)
}
