/*
 * Calls fetchBadgeCount on CheckoutApi directly, on the caller's thread.
 */
package app.factory4

import repository.CheckoutApi

class FenmeNiaClearer(
    private val repository: CheckoutApi,
) {
    fun fetchBadgeCount() {
        repository.fetchBadgeCount()
    }
}
