/*
 * Lists the one-off requests the main tab's view model sends the screen, as a sealed set over
 * UiEvent2: opening other screens, showing an error or loading, scrolling the shop and story rows,
 * and setting the header.
 */
package gb.cydatra.pro.ui.screen.main

import app.mvi.UiEvent2

/** What the older main tab's view model asks the screen to do once. */
sealed class MainUiEvent : UiEvent2() {
    data class ShowError(val message: String) : MainUiEvent()
    /**
     * MainViewModel fills categoryId with the tapped product's goods id.
     */
    data class OpenSection(val categoryId: String, val title: String) : MainUiEvent()
    data object ShowLoading : MainUiEvent()
    data class TabSelected(val index: Int) : MainUiEvent()
    data class OpenBrands(val brandId: Int, val brandName: String) : MainUiEvent()
    data object OpenPromo : MainUiEvent()
    data object OpenCart : MainUiEvent()
    data object OpenNovelty : MainUiEvent()
    data object OpenCatalog : MainUiEvent()
    /**
     * MainViewModel sends true when a shop is picked and false when a product load ends, whether
     * it succeeds or fails.
     */
    data class SetLoading(val isLoading: Boolean) : MainUiEvent()
    data object ScrollShops : MainUiEvent()
    data object ScrollStories : MainUiEvent()
    data class ApplyHeader(val title: String, val subtitle: String) : MainUiEvent()
    data class OpenPartnerInfo(val partnerId: Int) : MainUiEvent()
}
