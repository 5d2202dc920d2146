/*
 * Immutable screen state for a detailed product view, kept as one UiState data class. It holds the
 * product with its params and nutrients, plus nested sub-states that track loading and failure
 * separately for images, certificates and rating. The generated copy lets a caller change a few
 * fields and keep the rest.
 */
package app.navigation

import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.Tag
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.product.ProductExtended
import gb.cydatra.pro.utils.UiLabel
import app.mvi.UiState
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import gb.cydatra.pro.domain.model.goods.ProductCertificate
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel

/**
 * Every property has a default, so DetailedProductUiState() is a starting state with no product,
 * no dialog and isLoading false. Carousels and assignments start as null rather than empty lists.
 */
data class DetailedProductUiState(
    val product: ProductExtended? = null,
    val params: List<GoodsInfo.Param> = listOf(),
    val multipleParams: List<GoodsInfo.Param> = listOf(),
    val nutrients: List<GoodsInfo.Nutrients> = listOf(),
    val imagesState: ImagesState = ImagesState(),
    val certificatesState: CertificatesState = CertificatesState(),

    val ratingState: RatingState = RatingState(),
    val isNeedUpdateCountControl: Boolean = true,
    val currentIsFavoriteState: Boolean = false,
    val isDemo: Boolean = false,

    val tag: Tag? = null,
    val carousels: List<CarouselUiModel>? = null,
    val assignments: List<AssignmentUiModel>? = null,
    val certificates: List<String> = listOf(),
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,

    val isLoading: Boolean = false,
    val isAssignmentProductsLoading: Boolean = false,
    val metricsData: MetricsData = MetricsData(screen = UiLabel.PRODUCT_CARD),
    val showPromo: Boolean = false,
) : UiState {

    /**
     * Unlike the other sub-states, images start with isLoading true. A fresh state reports images
     * as loading until a copy changes that flag.
     */
    data class ImagesState(
        val isLoading: Boolean = true,
        val isFailed: Boolean = false,
        val images: List<PhotoWithPreview> = listOf()
    )

    /**
     * Keeping the flags next to the list lets a failed load be shown apart from an empty
     * certificate list.
     */
    data class CertificatesState(
        val isLoading: Boolean = false,
        val isFailed: Boolean = false,
        val certificates: List<ProductCertificate> = listOf()
    )

    /**
     * The defaults describe no ratings: average 0F, count 0 and no firstRating.
     */
    data class RatingState(
        val isLoading: Boolean = false,
        val isFailed: Boolean = false,
        val ratingAverage: Float = 0F,
        val ratingCount: Int = 0,
        val isUserRating: Boolean = false,
        val canPriviVo: Boolean = false,
        val firstRating: Rating? = null
    )

    /**
     * Because the class is sealed, every subtype is known at compile time, so a when over it can
     * be exhaustive.
     */
    sealed class AssignmentProductsDialogType: DialogType {
        data object AssignmentProductsLoadingFailed: AssignmentProductsDialogType()
    }

}
