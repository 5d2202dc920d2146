/*
 * Hosts the order template screen: it reads the template payload from the arguments, builds a view
 * model for it through an injected factory, and draws the Compose UI from the view model's state.
 * One-off events from the view model are mapped to navigation on the host, title changes,
 * snackbars or error handling. The toolbar rename item sends the current title back as an action.
 * The factory field must be injected in initViews before the view model is first used, because the
 * view model factory reads it on that first access.
 */
package app.order.template

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.dalterio.dialog.LoadingOverlay
import app.res.MenuIds
import app.res.StringIds
import app.res.ViewIds
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload
import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload
import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload
import javax.inject.Inject
import ordertemplate.components.OrderTemplate
import ui.components.placeholder.screenPlaceholder

class OrderTemplateFragment :
    BaseBindingFragment<FragmentComposeBinding, OrderTemplateUiState, OrderTemplateUiAction2, OrderTemplateUiAction, OrderTemplateViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(
            payload: OrderTemplatePayload
        ): OrderTemplateFragment = OrderTemplateFragment().apply {
            // Stored under "payload", the same key readPayload reads; a fragment built without
            // this method fails there.
            arguments = bundleOf("payload" to payload)
        }
    }

    @Inject
    lateinit var assistedFactory: OrderTemplateViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Lazy, so the arguments are read only on first use by the view model factory, defaultUrl or a
     * navigation call.
     */
    private val payload: OrderTemplatePayload by lazy { readPayload() }
    /**
     * Creation is deferred to first access, at which point assistedFactory must already be
     * injected or a lateinit access error is thrown.
     */
    override val viewModel: OrderTemplateViewModel by viewModels { createViewModelFactory() }

    private var title: String = ""

    // Falls back to the template name until a title has been set.
    override val defaultUrl: String
        get() {
            // An empty title, including one set empty through setTitle, makes the next read fall
            // back to the template name and store it.
            if (title.isEmpty()) {
                title = payload.orderTemplateName
            }
            return title
        }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        setupMenu()
        binding.composeView.apply {
            // Keeps the composition tied to the view tree lifecycle, so it is disposed when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Collects only while the lifecycle is at least STARTED, so the view model's state
                // is not observed off screen.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

                Scaffold {
                    Surface {
                        OrderTemplate(
                            uiState = uiState,
                            setUiAction = ::setUiAction
                        )

                        // Declared after the content so the overlay and any placeholder draw on
                        // top of the template list.
                        LoadingOverlay(uiState.dialog)

                        uiState.placeholder?.let { placeholder ->
                            screenPlaceholder(placeholder)
                        }
                    }
                }
            }
        }
    }

    /**
     * Intentionally empty because the Compose content already redraws from the collected state.
     */
    override fun renderState(uiState: OrderTemplateUiState) {}

    override fun handleUiEvent(uiEvent: OrderTemplateUiAction2) {
        when (uiEvent) {
            OrderTemplateUiAction2.CloseScreen -> closeScreen()
            OrderTemplateUiAction2.OpenCatalogScreen -> openCatalog()
            is OrderTemplateUiAction2.ChangeScreenTitle -> setTitle(uiEvent.title)
            OrderTemplateUiAction2.OpenDalteRioSearchScreen -> openSearch()
            OrderTemplateUiAction2.OpenAddToCartBottomSheet -> addProductsToCart()
            is OrderTemplateUiAction2.OpenProductScreen -> openProduct(uiEvent.article, uiEvent.productId)
            is OrderTemplateUiAction2.ShowError -> processError(uiEvent.throwable)
            is OrderTemplateUiAction2.ShowProductDeletedSnackbar -> showProductDeletedSnackbar(uiEvent.name)
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The requested class is ignored; this factory only ever returns the view model for
             * this screen's payload.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner so the menu is removed with the view and shown only while it
        // is at least STARTED.
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(MenuIds.orderTemplate, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        ViewIds.editTemplateName -> {
                            // Uses the title field directly, which stays empty until defaultUrl or
                            // setTitle has filled it.
                            setUiAction(OrderTemplateUiAction.RenameClick(title))
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
    }

    private fun readPayload(): OrderTemplatePayload {
        // API 33 and later use the typed getParcelable; earlier versions use the untyped call; in
        // both a missing value throws at the null assertion.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", OrderTemplatePayload::class.java)
        } else {
            requireArguments().getParcelable("payload")
        }!!
    }

    private fun showProductDeletedSnackbar(name: String) {
        val text = getString(StringIds.productDeletedFromTemplate, name)
        showSnackbarWithDefaults(text, bottomMargin = 132)
    }

    /**
     * Each navigation method uses a safe call, so nothing happens when no host is attached.
     */
    private fun addProductsToCart() = host?.showAddToCart(
        AddOrderTemplateProductsToCartPayload(
            payload.orderTemplateId,
            payload.orderTemplateName
        )
    )

    private fun openCatalog() = host?.showCatalogTab()

    private fun openSearch() =
        host?.showDalteRioSearch(DalteRioSearchPayload(payload.orderTemplateId))

    private fun openProduct(
        article: String,
        productId: String
    ) = host?.showDetailedProduct(
        DetailedProductPayload(article, ProductSection.CATALOG)
    )

    private fun setTitle(newTitle: String) {
        // Set before refreshUrl so the refresh sees the new value through defaultUrl.
        title = newTitle
        refreshUrl()
    }

    private fun closeScreen() = host?.showEmptyState()
}
