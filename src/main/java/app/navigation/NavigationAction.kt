package app.navigation

import gb.cydatra.pro.domain.model.GoodsListIds
import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.goods.ProductCertificate

/**
 * Sealed, so a when over these cases stays exhaustive; each case is a UiEvent2.
 */
sealed class NavigationAction : UiEvent2() {

    data object OpenAvocadoProductsScreen : NavigationAction()
    data class OpenWebView(val url: String) : NavigationAction()
    data object OpenNewsScreen : NavigationAction()
    data class OpenPromotion(val code: Int) : NavigationAction()
    data class OpenManufacturerScreen(val filters: List<String>) : NavigationAction()
    data class OpenCertificatesScreen(val certificates: List<ProductCertificate>) : NavigationAction()
    data class OpenBrandScreen(val filters: List<String>) : NavigationAction()
    /**
     * ids is private, so no caller can read it back, yet it still takes part in equals, hashCode,
     * toString and copy.
     */
    data class OpenBonusesScreen(private val ids: GoodsListIds) : NavigationAction()
    data class OpenFeedProductsScreen(val articles: List<String>) : NavigationAction()
    data class OpenFavoriteBrandScreen(val filters: List<String>) : NavigationAction()
    data class OpenGallery(val photos: List<PhotoWithPreview>, val position: Int) : NavigationAction()
    data class OpenProductsScreen(val articles: List<String>) : NavigationAction()
    data class OpenMyRate(
        val article: String,
        val productImage: String,
        val productName: String
    ) : NavigationAction()
    /**
     * id is private and readable only inside this class, but two events differing only in id are
     * still unequal.
     */
    data class OpenProductScreen(
        val article: String,
        private val id: String,
        val forBonuses: Boolean
    ) : NavigationAction()

    data class OpenRatesScreen(
        val productImage: String,
        val productName: String
    ) : NavigationAction()
    data class OpenRateProduct(
        val article: String,
        val productImage: String,
        val productName: String
    ) : NavigationAction()
    data object OpenFavoritesScreen : NavigationAction()
    data object OpenGarlaLorScreen : NavigationAction()
    data object OpenPromosScreen : NavigationAction()
    data object OpenLoyaltySystemScreen : NavigationAction()
    data object OpenTrendsScreen : NavigationAction()
    data class ShareLink(val url: String) : NavigationAction()

    /**
     * Throwable keeps identity equals, so two errors are equal only when they wrap the same
     * exception instance.
     */
    data class OnLoadingError(val e: Throwable) : NavigationAction()
}
