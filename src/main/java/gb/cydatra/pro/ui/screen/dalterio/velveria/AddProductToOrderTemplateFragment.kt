/*
 * Hosts a Compose screen inside a view-binding fragment that adds products to order templates. The
 * payload is read from the arguments and handed to an assisted factory, which builds the view
 * model. The view model's state feeds the Compose content, and its one-shot events become
 * snackbars or a close. The view model's factory lambda reads the lateinit assistedFactory, so the
 * injection in initViews has to happen before viewModel is first accessed.
 */
package gb.cydatra.pro.ui.screen.dalterio.velveria

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import velveria.components.AddProductToOrderTemplate
import app.dalterio.dialog.LoadingOverlay
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import javax.inject.Inject
import ui.components.placeholder.screenPlaceholder
import gb.cydatra.pro.R
import app.theme.Scaffold

class AddProductToOrderTemplateFragment :
    BaseBindingFragment<FragmentComposeBinding, AddProductToOrderTemplateUiState, AddProductToOrderTemplateUiEvent, AddProductToOrderTemplateAction, AddProductToOrderTemplateViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    @Inject
    lateinit var assistedFactory: AddProductToOrderTemplateAssistedFactory

    // The view model is created by the assisted factory with this screen's payload
    override val viewModel: AddProductToOrderTemplateViewModel by viewModels {
        // This lambda runs only when the view model is first created, and that is also when the
        // lazy payload is first read.
        viewModelProviderFactoryOf { assistedFactory.create(payload) }
    }

    /**
     * The payload is read once from the arguments under the same "payload" key that newInstance
     * writes.
     */
    private val payload: AddProductToOrderTemplatePayload by lazy {
        // API 33 and later use the typed overload, and older versions fall back to the untyped one
        // before the cast below.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "payload",
                AddProductToOrderTemplatePayload::class.java
            )
        } else {
            requireArguments().getParcelable<Parcelable>("payload")
        }
        // This throws if the key is missing or holds another Parcelable type, so the fragment must
        // be created through newInstance.
        parcelable!! as AddProductToOrderTemplatePayload
    }

    /**
     * The when has no else branch, so adding a variant to the sealed event class forces a branch
     * here.
     */
    override fun handleUiEvent(uiEvent: AddProductToOrderTemplateUiEvent) {
        when (uiEvent) {
            AddProductToOrderTemplateUiEvent.CloseScreen -> closeScreen()
            AddProductToOrderTemplateUiEvent.ShowProductAddedSnackbar ->
                showText(R.string.snackbar_product_added_to_template, duration = 120)

            AddProductToOrderTemplateUiEvent.ShowAllProductsAddedSnackbar ->
                showText(R.string.snackbar_products_added_to_template)

            AddProductToOrderTemplateUiEvent.ShowSomeProductsAddedSnackbar ->
                showText(R.string.snackbar_templates_updated)

            AddProductToOrderTemplateUiEvent.ShowTemplateContainsProductSnackbar ->
                showText(R.string.snackbar_products_already_added_to_template, true, 8)

            AddProductToOrderTemplateUiEvent.ShowTemplateContainsAllProductsSnackbar ->
                showText(R.string.snackbar_templates_not_updated, true, 8)
        }
    }

    override fun onUiStateChanged(uiState: AddProductToOrderTemplateUiState) {
        //Nothing special
    }

    override fun initViews() {
        // This fills assistedFactory, which the view model factory lambda needs.
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        with(binding.composeView) {
            // The composition is disposed with the fragment's view lifecycle, not the fragment's
            // own, so it is rebuilt when the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the lifecycle is at least STARTED.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

                Scaffold {
                    Surface {
                        AddProductToOrderTemplate(
                            uiState = uiState,
                            setUiAction = ::setUiAction
                        )

                        // The overlay and placeholder come after the main content in the Surface,
                        // so they draw on top of it.
                        LoadingOverlay(uiState.dialog)

                        uiState.placeholder?.let { placeholder ->
                            screenPlaceholder(placeholder)
                        }
                    }
                }
            }
        }
    }

    private fun showText(
        @StringRes messageRes: Int,
        isError: Boolean = false,
        duration: Int = 96,
    ) {
        val message = getString(messageRes)

        showSnackbarWithDefaults(
            message = message,
            duration = duration,
            isError = isError
        )
    }

    /**
     * A non-null parentListener is taken to mean the screen is shown in a bottom sheet.
     */
    private fun isInBottomSheet() = parentListener != null

    /**
     * In a bottom sheet this cancels the dialog, and otherwise the host is asked to show its empty
     * state; if host is null, nothing happens.
     */
    private fun closeScreen() {
        if (isInBottomSheet()) {
            parentListener?.cancelDialog()
        } else {
            host?.showEmptyState()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: AddProductToOrderTemplatePayload) =
            AddProductToOrderTemplateFragment().apply {
                // This key must match the one read by the payload property.
                arguments = bundleOf("payload" to payload)
            }
    }
}
