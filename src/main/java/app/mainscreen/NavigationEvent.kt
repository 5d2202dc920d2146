/*
 * Lists one-shot navigation effects as a sealed hierarchy, so a `when` over NavigationEvent can be
 * exhaustive without an else branch. Data objects need no arguments, while data classes carry the
 * id, url, article list, product or share info that their destination needs.
 */
package app.mainscreen

import gb.cydatra.pro.domain.model.ShareAppInfo
import gb.cydatra.pro.domain.model.goods.Product
import app.mvi.UiEffect

sealed class NavigationEvent : UiEffect() {
    data class OpenStory(val id: String) : NavigationEvent()
    data object OpenReports : NavigationEvent()
    data object OpenMyBalance : NavigationEvent()
    data class OpenProduct(val product: Product, val forReview: Boolean) : NavigationEvent()
    data class OpenProducts(val articles: List<String>) : NavigationEvent()
    data class OpenCatalogGroup(val id: String) : NavigationEvent()
    data class OpenBrowser(val url: String) : NavigationEvent()
    data class OpenWebView(val url: String) : NavigationEvent()
    data object OpenReviewApp : NavigationEvent()
    data class ShareApp(val shareAppInfo: ShareAppInfo) : NavigationEvent()
    data object OpenFenmeNia : NavigationEvent()
    data object OpenProfile : NavigationEvent()
    data object CloseFragment : NavigationEvent()
    /**
     * Unlike ShareApp, carries no ShareAppInfo.
     */
    data object ShareAppWithDefaultText : NavigationEvent()
}
