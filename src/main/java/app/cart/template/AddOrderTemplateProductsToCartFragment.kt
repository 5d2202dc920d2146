/*
 * Shows the screen that adds order-template products to the cart: a fragment that hosts Compose
 * content inside a view-binding layout. The payload travels in the arguments bundle under
 * "payload", is read lazily, and goes to the assisted factory that builds the presenter. The
 * presenter's state flows into Compose. Its one-shot events either show a snackbar or close the
 * screen.
 */
package app.cart.template

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.dalterio.dialog.LoadingOverlay
import app.res.ResourceIds
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload
import dalterio.addtocart.components.AddOrderTemplateProductsToCart

class AddOrderTemplateProductsToCartFragment :
    BaseBindingFragment<FragmentComposeBinding, AddOrderTemplateProductsToCartUiState, AddToCartEvent, AddToCartAction, AddOrderTemplateProductsToCartPresenter>() {

    /**
     * Must be assigned before viewModel is first read, because the factory below dereferences it
     * and an unset lateinit throws.
     */
    lateinit var assistedFactory: AddToCartFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * The anonymous factory ignores modelClass and casts whatever the assisted factory returns to
     * T. It therefore only works when this presenter type is the one requested.
     */
    override val viewModel: AddOrderTemplateProductsToCartPresenter by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * Lazy, so the arguments are read once, on first use, after newInstance has attached them.
     * requireArguments throws if no bundle was set.
     */
    private val payload by lazy { readPayload() }

    private fun readPayload(): AddOrderTemplateProductsToCartPayload {
        // From API 33 the typed getParcelable overload is used. Older versions fall back to the
        // untyped overload and cast afterwards.
        val parcelable = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "payload",
                AddOrderTemplateProductsToCartPayload::class.java
            )
        } else {
            requireArguments().getParcelable<Parcelable>("payload")
        }
        // A missing payload fails here with a NullPointerException, and a payload of another type
        // fails with a ClassCastException.
        return parcelable!! as AddOrderTemplateProductsToCartPayload
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: AddOrderTemplateProductsToCartPayload): AddOrderTemplateProductsToCartFragment =
            AddOrderTemplateProductsToCartFragment().apply {
                // The key must match the one readPayload looks up.
                arguments = bundleOf(
                    "payload" to payload
                )
            }
    }

    @Composable
    private fun composeContent() {
        // Collection pauses while the lifecycle is below STARTED, so state is not gathered in the
        // background.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()

        Scaffold {
            composeScaffold(state)
        }
    }

    @Composable
    private fun composeScaffold(state: State<AddOrderTemplateProductsToCartUiState>) {
        Surface {
            composeBody(state)
        }
    }

    @Composable
    private fun composeBody(state: State<AddOrderTemplateProductsToCartUiState>) {
        // Shadows the parameter, so the screen and the overlay both read the same snapshot of the
        // state.
        val state = state.value

        AddOrderTemplateProductsToCart(
            uiState = state,
            setUiAction = ::setUiAction
        )

        LoadingOverlay(dialog = state.dialog)
    }

    /**
     * Left empty on purpose, because Compose redraws from the collected state flow.
     */
    override fun onUiStateChanged(uiState: AddOrderTemplateProductsToCartUiState) {
        // State is rendered by the Compose content
    }

    override fun handleUiEvent(uiEvent: AddToCartEvent) {
        when (uiEvent) {
            AddToCartEvent.CloseScreen -> handleClose()
            AddToCartEvent.ShowOrderTemplateProductsAddedSnackbar -> showMessage()
        }
    }

    private fun showMessage() {
        showSnackbarWithDefaults(
            getString(ResourceIds.order_template_products_added),
            bottomMargin = 76,
        )
    }

    /**
     * A non-null parentListener is taken to mean this fragment sits in a bottom sheet.
     */
    private fun isInBottomSheet() = parentListener != null

    /**
     * Both branches are null-safe calls, so with no listener and no host, closing does nothing.
     */
    private fun handleClose() {
        if (isInBottomSheet()) {
            parentListener?.cancelDialog()
        } else {
            host?.showEmptyState()
        }
    }

    override fun initViews() {
        appComponent.addToCartComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties the composition's disposal to the view tree's lifecycle, so it is released
            // along with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { composeContent() }
        }
    }
}
