/*
 * Defines the closed set of one-shot events the main screen emits, as subclasses of UiEvent2.
 * Destinations without arguments are data objects, each a single instance. Destinations that need
 * input are data classes whose equality comes from their fields. Because the class is sealed, a
 * consumer can handle every case in an exhaustive when.
 */
package app.main

import gb.cydatra.pro.domain.model.GoodsListIds
import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.filters.CatalogFilter

sealed class NavigationEvent : UiEvent2() {
    data object OpenSearchScreen : NavigationEvent()
    data object OpenFavorites : NavigationEvent()
    data object OpenContactUsScreen : NavigationEvent()
    data object OpenNewGoods : NavigationEvent()
    data object OpenPromoGoods : NavigationEvent()
    data object OpenTrendGoods : NavigationEvent()
    data class OpenGoodsInfoScreen(
        val article: String,
        val id: String,
        val forBonuses: Boolean
    ) : NavigationEvent()

    /**
     * Carries a Throwable instead of a destination, yet goes through the same event type as the
     * navigation cases.
     */
    data class ProcessError(val error: Throwable) : NavigationEvent()
    data class OpenReportByUrl(val url: String) : NavigationEvent()
    data class OpenPartnerInfo(val partnerCode: Int) : NavigationEvent()
    data class NavigateToStory(val storyId: String) : NavigationEvent()
    data class OpenFavoriteBrandScreen(val filters: List<@JvmSuppressWildcards String>) :
        NavigationEvent()

    data class OpenBonuses(val ids: GoodsListIds) : NavigationEvent()
    data object OpenLoyaltySystemScreen : NavigationEvent()
    data object OpenGarlaLor : NavigationEvent()
    data object OpenAvocado : NavigationEvent()
    data object OpenGarleRen : NavigationEvent()

    data class OpenAppByUrl(val url: String) : NavigationEvent()
    data class OpenGoodsListByArticles(val articles: List<@JvmSuppressWildcards String>) :
        NavigationEvent()

    data class OpenFeedProducts(val articles: List<@JvmSuppressWildcards String>) : NavigationEvent()
}
