/*
 * Lists every one-off navigation or notice event in the cart package as a sealed hierarchy, so a
 * when over NavigationEvent can be exhaustive without an else branch. Events without a payload are
 * data objects, one shared instance each. The rest are data classes whose fields carry what the
 * destination needs.
 */
package cart

import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import app.mvi.UiEvent2

sealed class NavigationEvent : UiEvent2() {

    data object OpenPromosScreen : NavigationEvent()

    data object OpenPurchaseRules : NavigationEvent()

    data class OpenBonusesScreen(val ids: GoodsListIds) : NavigationEvent()

    /**
     * Data-class equality compares article, id and forBonuses together.
     */
    data class OpenProductInfo(
        val article: String,
        val id: String,
        val forBonuses: Boolean
    ) : NavigationEvent()

    /**
     * Carries the Throwable itself rather than a message, so the receiver decides how to show it.
     */
    data class ProcessError(val error: Throwable) : NavigationEvent()

    data object OpenCatalogScreen : NavigationEvent()

    data object OpenAvocadoProductsScreen : NavigationEvent()

    data object OpenScanCodeScreen : NavigationEvent()

    data class OpenOrderCheckout(val pointsForRedeem: PointsForRedeem) : NavigationEvent()

    data object ShowGoodForBonusUnavailable : NavigationEvent()

    data object OpenOrdersHistory : NavigationEvent()

    data class OpenFeedProductsScreen(val articles: List<String>) : NavigationEvent()

    data object OpenTrendsScreen : NavigationEvent()

    data object OpenNewsScreen : NavigationEvent()

    data object OpenFavoritesScreen : NavigationEvent()

    data class OpenFavoriteBrandScreen(val filters: List<String>) : NavigationEvent()

    data object OpenGarlaLorScreen : NavigationEvent()

    data object OpenGiftsScreen : NavigationEvent()
}
