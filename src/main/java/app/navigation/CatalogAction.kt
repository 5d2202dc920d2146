/*
 * Defines the UI events a catalog screen can emit, as a sealed hierarchy under UiEvent, so a
 * `when` over CatalogAction can be exhaustive. Product-card events extend CatalogAction and also
 * implement the nested ProductCardAction interface. This lets them travel in the same event stream
 * while one type check routes them to card handling. Events without a payload are data objects,
 * and the rest carry the card, position, code or model they concern.
 */
package app.navigation

import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import app.mvi.UiEvent

sealed class CatalogAction: UiEvent {
    // Actions performed on a single product card
    sealed interface ProductCardAction {
        data class OnItemClick(val item: ProductCard) : CatalogAction(), ProductCardAction

        data class OnAddToCartClick(val item: ProductCard) : CatalogAction(), ProductCardAction

        /**
         * Carries the card together with the chosen QuantumState instead of an already updated
         * card.
         */
        data class OnQuantumSelected(val item: ProductCard, val newQuantum: ProductCard.QuantumState) : CatalogAction(), ProductCardAction

        /**
         * newText is passed as received, and nothing here parses or validates it.
         */
        data class OnTextInput(val item: ProductCard, val newText: String) : CatalogAction(), ProductCardAction

        data class OnPlusClick(val item: ProductCard) : CatalogAction(), ProductCardAction

        data class OnMinusClick(val item: ProductCard) : CatalogAction(), ProductCardAction

        /**
         * isFocused is the focus state after the change.
         */
        data class OnFocusChanged(val item: ProductCard, val isFocused: Boolean) : CatalogAction(), ProductCardAction
    }

    /**
     * position is a plain index, with no range check at this level.
     */
    data class OnGalleryPhotoClick(val position: Int) : CatalogAction()

    data class OnRatePhotoClick(val position: Int) : CatalogAction()

    /**
     * A data object is a single instance with a name-based toString, so it compares and logs like
     * a payload-free data class.
     */
    data object OnGalleryImageLoadFailed : CatalogAction()

    data object OnShareClick : CatalogAction()

    data object OnInternetConnected : CatalogAction()

    data class OnFavoriteChanged(val isFavorite: Boolean) : CatalogAction()

    data class OnFavoriteBrandClick(val item: FavoriteBrand) : CatalogAction()

    data object OnGiftClick : CatalogAction()

    data object OnRatesClick : CatalogAction()

    data object OnRateProductClick : CatalogAction()

    data class OnAllCarouselClick(val action: CarouselUiModel.CarouselAction) : CatalogAction()

    data object OnCertificatesClick : CatalogAction()

    data object OnAllAssignmentsClick : CatalogAction()

    data class OnAssignmentClick(val assignment: AssignmentUiModel) : CatalogAction()

    /**
     * Brands are identified by an Int code rather than a model object, and the same holds for
     * manufacturers below.
     */
    data class OnBrandClick(val code: Int) : CatalogAction()

    data class OnManufacturerClick(val code: Int) : CatalogAction()
}
