/*
 * Renders a Compose screen inside a view-binding fragment and turns the view model's one-off
 * events into calls on the host. The payload passed to newInstance is stored in the arguments,
 * read lazily, and passed to the assisted factory that builds the view model. The view model's
 * state drives the composed content, and user actions go back through viewModel::onAction.
 * assistedFactory must be injected by initViews before viewModel is first read, because the
 * factory lambda dereferences that lateinit field.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import factory.LoyaltySystemAssistedFactory
import fontscale.FixedFontScaleProvider
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import javax.inject.Inject
import app.loyalty.compose.LoyaltySystem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.loyalty.compose.LoyaltySystemDialog
import app.mvi.BaseBindingFragment
import ui.components.placeholder.ScreenPlaceholder
import app.theme.Scaffold

class LoyaltySystemFragment :
    BaseBindingFragment<FragmentComposeBinding, LoyaltySystemUiState, UiEvent, LoyaltySystemUiAction, LoyaltySystemViewModel>() {

    /**
     * API 33+ uses the typed getParcelable and older versions use the untyped one. The !! throws
     * if the argument is absent, for example when the fragment is built without newInstance, and
     * the cast throws if it holds another type.
     */
    private val payload by lazy {
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                ARG_PAYLOAD,
                LoyaltySystemPayload::class.java
            )
        } else {
            requireArguments().getParcelable(ARG_PAYLOAD)
        }
        parcelable!! as LoyaltySystemPayload
    }

    @Inject
    lateinit var assistedFactory: LoyaltySystemAssistedFactory

    /**
     * The factory ignores modelClass and always returns the assisted-built LoyaltySystemViewModel,
     * so the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: LoyaltySystemViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * UiEvent is sealed, so a new subtype needs its own branch here.
     */
    override fun handleUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OpenGoodsForBonuses -> openGoods(uiEvent.ids)
            is UiEvent.OpenProductsScreen -> openProducts(uiEvent.articles)
            is UiEvent.OpenWebView -> openWebView(uiEvent.url)
            is UiEvent.ProcessError -> processError(uiEvent.throwable)
            // CloseScreen is a data object, so it is matched by equality rather than by an is
            // check.
            UiEvent.CloseScreen -> closeScreen()
        }
    }

    private fun openGoods(ids: GoodsListIds) {
        // When host is null the call is skipped and the event is lost.
        host?.showFilteredGoods(GoodsPayload(GoodsFlow.Loyalty, ids))
    }

    private fun openProducts(articles: List<String>) =
        host?.showFilteredGoods(GoodsPayload(GoodsFlow.ProductsByArticles(articles)))

    private fun openWebView(url: String) =
        host?.showConfirmDialog(null, url)

    private fun closeScreen() = host?.showEmptyState()

    override fun initViews() {
        appComponent.screenComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        val binding = binding
        val composeView = binding.composeView
        // Ties the composition to the fragment's view lifecycle, so it is disposed and rebuilt
        // with the view rather than with the fragment.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Collection pauses while the lifecycle is below STARTED.
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
            Scaffold {
                FixedFontScaleProvider {
                    // A non-null placeholder replaces the main content, while the dialog below is
                    // composed in both cases.
                    uiState.placeholder?.let {
                        ScreenPlaceholder(it)
                    } ?: run {
                        LoyaltySystem(uiState, viewModel::onAction)
                    }
                    LoyaltySystemDialog(uiState.dialog)
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in payload.
         */
        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(payload: LoyaltySystemPayload): LoyaltySystemFragment {
            val args = bundleOf(
                ARG_PAYLOAD to payload
            )
            return LoyaltySystemFragment().apply { arguments = args }
        }
    }
}
