package app.navigation

import gb.cydatra.pro.domain.model.GoodsListIds
import app.mvi.UiEvent2

/**
 * Sealed, so a when over these cases stays exhaustive; each case is a UiEvent2.
 */
sealed class NotificationSettingsUiState : UiEvent2() {

    data object OpenAvocadoProductsScreen : NotificationSettingsUiState()
    data class OpenWebView(val url: String) : NotificationSettingsUiState()
    data object OpenNewsScreen : NotificationSettingsUiState()
    data class OpenPromotion(val code: Int) : NotificationSettingsUiState()
    data class OpenManufacturerScreen(val filters: List<Any>) : NotificationSettingsUiState()
    data class OpenCertificatesScreen(val certificates: List<Any>) : NotificationSettingsUiState()
    data class OpenBrandScreen(val filters: List<Any>) : NotificationSettingsUiState()
    /**
     * ids is private, so no caller can read it back, yet it still takes part in equals, hashCode,
     * toString and copy.
     */
    data class OpenBonusesScreen(private val ids: GoodsListIds) : NotificationSettingsUiState()
    data class OpenFeedProductsScreen(val articles: List<Any>) : NotificationSettingsUiState()
    data class OpenFavoriteBrandScreen(val filters: List<Any>) : NotificationSettingsUiState()
    data class OpenGallery(val photos: List<Any>, val position: Int) : NotificationSettingsUiState()
    data class OpenProductsScreen(val articles: List<Any>) : NotificationSettingsUiState()
    data class OpenMyRate(
        val article: String,
        val productImage: String,
        val productName: String
    ) : NotificationSettingsUiState()
    /**
     * id is private and readable only inside this class, but two events differing only in id are
     * still unequal.
     */
    data class OpenProductScreen(
        val article: String,
        private val id: String,
        val forBonuses: Boolean
    ) : NotificationSettingsUiState()

    data class OpenRatesScreen(
        val productImage: String,
        val productName: String
    ) : NotificationSettingsUiState()
    data class OpenRateProduct(
        val article: String,
        val productImage: String,
        val productName: String
    ) : NotificationSettingsUiState()
    data object OpenFavoritesScreen : NotificationSettingsUiState()
    data object OpenGarlaLorScreen : NotificationSettingsUiState()
    data object OpenPromosScreen : NotificationSettingsUiState()
    data object OpenLoyaltySystemScreen : NotificationSettingsUiState()
    data object OpenTrendsScreen : NotificationSettingsUiState()
    data class ShareLink(val url: String) : NotificationSettingsUiState()

    /**
     * Throwable keeps identity equals, so two errors are equal only when they wrap the same
     * exception instance.
     */
    data class OnLoadingError(val e: Throwable) : NotificationSettingsUiState()
}
