/*
 * Exposes CheckoutApi's badge-count flow, and invoking it just returns that flow.
 */
package app.factory4

import repository.CheckoutApi

class FenmeNiaObserver(private val repository: CheckoutApi) {
    operator fun invoke() = repository.getBadgeCountFlow()
}
