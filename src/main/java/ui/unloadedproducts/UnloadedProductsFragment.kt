/*
 * Hosts the unloaded-products screen as a Compose view inside a binding fragment. The view model
 * comes from an injected provider, so injection in initViews must finish before the viewModel
 * delegate is first read. Compose collects the view model's state to draw the product list, a
 * placeholder and a progress indicator, and turns gestures into actions passed to
 * dispatchUiAction. One-shot effects come back through handleUiEvent, which opens product details
 * through the host or shows snackbars, one of them also reported to analytics.
 */
package ui.unloadedproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.AppTheme
import app.ui.countcontrol.UnloadedProducts
import app.ui.progress.ProgressIndicatorComposable
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.model.mappers.toStringRes
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import javax.inject.Inject
import ui.components.placeholder.ScreenPlaceholder

class UnloadedProductsFragment :
    BaseBindingFragment<FragmentComposeBinding, UnloadedProductsUiState, UnloadedProductsEffect, UnloadedProductsAction, UnloadedProductsViewModel>() {

    /**
     * Set only by the inject call in initViews; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: CartStateProvider

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    // The view model is created through the injected assisted factory
    override val viewModel: UnloadedProductsViewModel by viewModels {
        // modelClass is ignored: whatever provide returns is cast to T, and this delegate only
        // ever asks for UnloadedProductsViewModel.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.provide() as T
        }
    }

    override fun initViews() {
        // Fills assistedFactory, which the viewModel factory above reads on its first access.
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view tree lifecycle, so it does
            // not outlive a destroyed view while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // recomposes the content below.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    // The content, placeholder and progress checks are independent, so any
                    // combination of them can show at once.
                    if (state.contentIsVisible) {
                        val items = state.items
                        val siteOrderBarUiModel = state.cartBarModel
                        // Every callback becomes an action for the view model except
                        // onSelectAllClick, which the fragment handles itself through
                        // openBonusList; the revert-selection callback sends OnOrderAllClick.
                        UnloadedProducts(
                            products = items,
                            cartBarModel = siteOrderBarUiModel,
                            onProductClick = {
                                dispatchUiAction(UnloadedProductsAction.OnProductClick(it))
                            },
                            onQuantityChange = { item, newCount ->
                                dispatchUiAction(UnloadedProductsAction.CountChanged(item, newCount))
                            },
                            onFavoriteChange = { article, isFavorite ->
                                dispatchUiAction(UnloadedProductsAction.OnLikeClick(article, isFavorite))
                            },
                            onRevertSelectionClick = {
                                dispatchUiAction(UnloadedProductsAction.OnOrderAllClick)
                            },
                            onSelectAllClick = {
                                openBonusList()
                            }
                        )
                    }
                    state.placeholder?.let { placeholderState ->
                        ScreenPlaceholder(
                            placeholder = placeholderState
                        )
                    }
                    if (state.isLoading) {
                        ProgressIndicatorComposable(
                            modifier = Modifier
                                .fillMaxSize()
                        )
                    }
                }
            }
        }
    }

    override fun onUiStateChanged(uiState: UnloadedProductsUiState) = Unit

    /**
     * The when covers every effect subclass, so adding one to the sealed class requires a branch
     * here.
     */
    override fun handleUiEvent(uiEvent: UnloadedProductsEffect) {
        when (uiEvent) {
            is UnloadedProductsEffect.ProcessError -> processError(uiEvent.error)
            is UnloadedProductsEffect.OpenGoodsInfo -> openProductDetails(
                uiEvent.article,
                uiEvent.id,
                uiEvent.forBonuses
            )

            is UnloadedProductsEffect.ShowProductsAdded -> showProductsAdded(uiEvent.state)

            UnloadedProductsEffect.ShowGoodsNotFound -> showGoodsNotFound()
            UnloadedProductsEffect.ShowGoodForBonusUnavailable -> showBonusUnavailable()
        }
    }

    /**
     * Does nothing when host is null; the payload carries article and forBonuses, with the section
     * fixed to ORDER_PRODUCT.
     */
    private fun openProductDetails(article: String, productId: String, isBonusProduct: Boolean) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section = ProductSection.ORDER_PRODUCT,
                forBonuses = isBonusProduct
            )
        )
    }

    private fun openBonusList() {
        // The analytics event is sent first, so it is reported even when host is null and nothing
        // else happens.
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.CART_WIDGET_OPEN_BONUS_LIST,
            UiLabel.UNSHIPPED_GOODS
        )
        hideKeyboard()
        host?.hideOrderDetails()
    }

    private fun showBonusUnavailable() {
        val message = getString(ResourceIds.good_for_bonus_unavailable)
        // Long snackbar anchored to the binding's root view; showGoodsNotFound below follows the
        // same pattern with its own message.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showGoodsNotFound() {
        val message = getString(ResourceIds.goods_not_found)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showProductsAdded(productsAddedState: ProductsAddedState) {
        // The added-state maps to a string resource, and the resolved, localized text is both
        // shown and sent as the analytics parameter.
        val addProductsMessageResId = productsAddedState.toStringRes()
        val message = getString(addProductsMessageResId)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.UNSHIPPED_GOODS_TRY_ORDER,
            message
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so nothing screen-specific is passed in.
         */
        @JvmStatic
        fun newInstance(): UnloadedProductsFragment {
            return UnloadedProductsFragment()
        }
    }

}
