/*
 * Defines each filter kind as a singleton tied to a string resource for its label. WithValues
 * groups five kinds under one sealed branch so that callers can match that branch as a whole.
 */
package gb.cydatra.pro.domain.model.filters

import gb.cydatra.pro.R

sealed class Filter(val nameRes: Int) {

    sealed class WithValues(nameRes: Int) : Filter(nameRes) {
        data object ProductType : WithValues(R.string.product_type)
        data object Brand : WithValues(R.string.brand)
        data object Manufacturer : WithValues(R.string.manufacturer)
        data object Country : WithValues(R.string.country)
        data object HistoryPeriod : WithValues(R.string.history)
    }

    data object Actions : Filter(R.string.action)
    data object Bargain : Filter(R.string.bargain)
    data object Bestseller : Filter(R.string.bestseller)
    data object Favorites : Filter(R.string.favorites)
    data object New : Filter(R.string.new_short)

    /**
     * Only Country returns true, and every other kind returns false.
     */
    val isFeminine get() = this is WithValues.Country
}
