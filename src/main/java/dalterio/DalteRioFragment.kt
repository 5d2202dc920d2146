/*
 * Hosts a Compose screen inside a view-binding fragment and connects it to DalteRioViewModel,
 * which is built by an injected assisted factory. The Compose content collects the view model's
 * readOnlyState and draws it with DalteRio, which sends user actions back through setUiAction.
 * One-shot events go through handleUiEvent and become host navigation, a snackbar or dismissal.
 * The payload passed to newInstance is read lazily from the arguments and used only when a
 * template is opened. initViews must inject assistedFactory before viewModel is first read.
 */
package dalterio

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.ui.model.snackbar.ActionUiModel
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload
import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import dalterio.OrderTemplateUiEvent.CloseScreen
import dalterio.OrderTemplateUiEvent.OpenAddOrderTemplateProductsToCartBottomSheet
import dalterio.OrderTemplateUiEvent.OpenOrderTemplate
import dalterio.OrderTemplateUiEvent.ShowOrderTemplateDeletedSnackbar
import app.dalterio.dialog.DalteRio
import app.res.ResourceIds
import app.theme.Scaffold

class DalteRioFragment :
    BaseBindingFragment<
        FragmentComposeBinding,
        DalteRioUiState,
        OrderTemplateUiEvent,
        DalteRioUiAction,
        DalteRioViewModel
        >() {

    // newInstance stores the payload under the "payload" key, which the lazy payload property
    // reads back, so the two keys must stay identical.
    companion object {
        @JvmStatic
        fun newInstance(payload: DalteRioPayload): DalteRioFragment {
            return DalteRioFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    @Inject
    lateinit var assistedFactory: DalteRioAssistedFactory

    // The view model is created on first access by a factory that ignores modelClass and returns
    // whatever assistedFactory.create() gives; reading it before injection fails with
    // UninitializedPropertyAccessException on the lateinit field.
    override val viewModel by viewModels<DalteRioViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create() as T
            }
        }
    }

    // Resolved once, on first use: from API 33 (TIRAMISU) the typed getParcelable overload is
    // used, otherwise the deprecated untyped one; a fragment without arguments or without a
    // "payload" entry throws here, via requireArguments or !!.
    private val payload by lazy {
        val parcelable: DalteRioPayload? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", DalteRioPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("payload")
        }
        parcelable!!
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override val defaultUrl: String
        get() = getString(ResourceIds.dalteRioTitle)

    override fun onUiStateChanged(uiState: DalteRioUiState) {
        // Состояние отрисовывается через Compose.
    }

    // The fragment keeps no record of handled events; each one is turned directly into a single
    // call.
    override fun handleUiEvent(uiEvent: OrderTemplateUiEvent) {
        when (uiEvent) {
            is OpenAddOrderTemplateProductsToCartBottomSheet -> navigateToAddProducts(
                uiEvent.templateId,
                uiEvent.templateName
            )
            is ShowOrderTemplateDeletedSnackbar -> showDeletedSnackbar(uiEvent.orderTemplate)
            is OpenOrderTemplate -> navigateToOrderTemplate(
                uiEvent.templateId,
                uiEvent.templateName
            )
            CloseScreen -> dismissScreen()
        }
    }

    private fun navigateToAddProducts(templateId: String, templateName: String) {
        // If host is null, the event is dropped with nothing shown.
        host?.showAddToCart(AddOrderTemplateProductsToCartPayload(templateId, templateName))
    }

    // The first call forces the lazy payload, so the opened template screen carries the
    // fromAvocado value this screen was created with.
    private fun navigateToOrderTemplate(templateId: String, templateName: String) {
        host?.showOrderTemplate(
            OrderTemplatePayload(
                orderTemplateId = templateId,
                orderTemplateName = templateName,
                fromAvocado = payload.fromAvocado
            )
        )
    }

    // The template name is formatted into the message, and the undo action captures the whole
    // template so that it can be restored later; bottomMargin is passed as given.
    private fun showDeletedSnackbar(template: OrderTemplate) {
        val message = getString(ResourceIds.orderTemplateDeletedMessage, template.name)
        val actionText = getString(ResourceIds.undoAction)
        showSnackbarWithDefaults(
            message = message,
            bottomMargin = 76,
            action = ActionUiModel(actionText) { onUndoDelete(template) }
        )
    }

    // Undo goes through the same action channel as the Compose UI, so the view model decides how
    // the template is restored.
    private fun onUndoDelete(template: OrderTemplate) {
        setUiAction(DalteRioUiAction.RestoreTemplateClick(template))
    }

    // Like the navigation helpers, this does nothing when host is null, and handleUiEvent ignores
    // its result.
    private fun dismissScreen() = host?.showEmptyState()

    // Fills assistedFactory, which the viewModel delegate reads when the view model is first
    // created.
    override fun initViews() {
        appComponent.fragmentComponent()
            .inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The state is collected only while the lifecycle is at least STARTED, and each
                // new state recomposes DalteRio.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    Surface {
                        DalteRio(uiState, ::setUiAction)
                    }
                }
            }
        }
    }
}
