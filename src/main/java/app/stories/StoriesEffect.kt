/*
 * One-shot UI effects for the stories screen, as a sealed UiEffect hierarchy that handlers can
 * match exhaustively. Cases with no payload are data objects; the others carry the URL, code or
 * article identifiers their target needs.
 */
package app.stories

import gb.cydatra.pro.domain.model.ShareAppInfo
import app.mvi.UiEffect

sealed class StoriesEffect : UiEffect() {

    data class OpenWebView(val url: String) : StoriesEffect()

    data class OpenBrowser(val url: String) : StoriesEffect()

    data class OpenReportScreen(val url: String) : StoriesEffect()

    data class OpenPromoScreen(val code: Int) : StoriesEffect()

    data class OpenProductScreen(val article: String, val productId: String) : StoriesEffect()

    data class OpenProductsScreen(val articles: List<String>) : StoriesEffect()

    data class OpenCatalogGroupScreen(val code: String) : StoriesEffect()

    data object ShowProductNotFoundSnackbar : StoriesEffect()

    /**
     * shareAppInfo is nullable, so a handler must cope with a chooser request that has no app
     * info.
     */
    data class ShowShareAppChooser(val shareAppInfo: ShareAppInfo?) : StoriesEffect()

    data object ShowPromoNotFoundSnackbar : StoriesEffect()

    data class ShowErrorDialog(val e: Throwable) : StoriesEffect()

    data object OpenCartScreen : StoriesEffect()

    data object CloseScreen : StoriesEffect()
}
