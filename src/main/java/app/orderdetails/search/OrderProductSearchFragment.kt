/*
 * Hosts a product search for an order inside a fragment. The payload from the arguments builds the
 * view model through an injected factory, and a Compose view renders the view model's state. The
 * host's shared search view sends each query change back as a UI action. Events from the view
 * model either open a product detail screen through the host or show a snackbar. Injection in
 * initViews must come before the view model is first read, because its factory uses
 * assistedFactory. Listeners are cleared in onDestroyView because the search view belongs to the
 * host and outlives this fragment's view.
 */
package app.orderdetails.search

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import gb.cydatra.pro.utils.clearListeners
import gb.cydatra.pro.utils.setupSearchView
import javax.inject.Inject
import ui.modifier.appClickable

class OrderProductSearchFragment :
    BaseBindingFragment<FragmentComposeBinding, OrderProductSearchUiState, OrderProductSearchEvent, OrderProductSearchUiAction, OrderProductSearchViewModel>(),
    MenuProvider {
    @Inject
    lateinit var assistedFactory: OrderProductSearchViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * The factory ignores modelClass and returns whatever assistedFactory builds from payload. It
     * runs on first access of viewModel, so assistedFactory must already be injected by then, or
     * the lateinit read throws.
     */
    override val viewModel: OrderProductSearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * Reads the "payload" key written by newInstance. API 33 and above uses the typed
     * getParcelable overload, and older versions use the untyped one. A missing argument fails at
     * !!, and a value of another type fails at the cast.
     */
    private val payload: OrderProductSearchPayload by lazy {
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", OrderProductSearchPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("payload")
        }
        parcelable!! as OrderProductSearchPayload
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // Binding the provider to viewLifecycleOwner removes it when the view is destroyed, so the
        // menu is cleared only while this view exists.
        activity?.addMenuProvider(this, viewLifecycleOwner)

        // Set up compose content
        val composeView = binding.composeView
        // Disposing the composition with the view tree lifecycle keeps it no longer-lived than the
        // binding that holds composeView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setupSearchView()
        composeView.setContent {
            composeContent()
        }
    }

    private fun setupSearchView() {
        // Does nothing when there is no host or it returns no search view. Each text change is
        // dispatched as a query, not only a submitted one.
        host?.getSearchView()?.let { searchView ->
            searchView.setupSearchView(
                getString(ResourceIds.searchHint),
                false,
                onQueryTextChanged = { query -> submitSearch(query) },
                onCrossClick = { resetSearch() },
            )
        }
    }

    private fun submitSearch(query: String) {
        dispatchUiAction(OrderProductSearchUiAction.QueryChanged(query))
    }

    /**
     * A cross click only hides the keyboard, and no action reaches the view model from here.
     */
    private fun resetSearch() {
        hideKeyboard()
    }

    @Composable
    private fun composeContent() {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
        // Full-size area that takes taps without reacting to them
        Box(
            modifier = Modifier
                .fillMaxSize()
                .appClickable(ripple = false) {},
        ) {
            AppTheme {
                composeProductList(state.value)
            }
        }
    }

    @Composable
    private fun composeProductList(uiState: OrderProductSearchUiState) {
        OrderProductSearch(
            state = uiState,
            onProductClick = { product ->
                dispatchUiAction(OrderProductSearchUiAction.ProductClicked(product))
            },
        )
    }

    /**
     * Left empty because the screen is drawn by Compose from readOnlyState instead.
     */
    override fun renderState(uiState: OrderProductSearchUiState) {
    }

    override fun onSpeechResult(query: String?) {
        hideKeyboard()
        // Passing false sets the text without submitting it. A null query is passed straight
        // through.
        host?.getSearchView()?.setQuery(query, false)
    }

    override fun handleUiEvent(uiEvent: OrderProductSearchEvent) {
        when (uiEvent) {
            is OrderProductSearchEvent.OpenGoods -> showProductUi(uiEvent.payload)
            OrderProductSearchEvent.ShowGoodForBonusUnavailable -> showErrorMessage()
            OrderProductSearchEvent.GoodNotFoundError -> showEmptyMessage()
        }
    }

    private fun showErrorMessage() {
        val message = getString(ResourceIds.goodForBonusUnavailableMessage)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showEmptyMessage() {
        val message = getString(ResourceIds.goodNotFoundMessage)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showProductUi(payload: DetailedProductPayload) {
        host?.showDetailedProduct(payload)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Listeners are removed before super so the host's search view no longer calls into this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        host?.getSearchView()?.let { searchView ->
            searchView.clearListeners()
        }
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: OrderProductSearchPayload) =
            OrderProductSearchFragment().apply {
                // The key must match the one read by payload, or the lazy read fails at !!.
                arguments = bundleOf(
                    "payload" to payload,
                )
            }
    }
}
