/*
 * Hosts the reports screen as Compose content inside a view-binding layout, with a view model
 * built for the payload passed in the fragment's arguments. Dependency injection in initViews
 * supplies assistedFactory, which the view model factory later reads to create the view model from
 * the parsed payload. The Compose tree collects the view model's state and shows either a
 * placeholder or the report list, plus an optional dialog. One-off events go to the host, which
 * opens a report's name and url in a dialog.
 */
package app.reports

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.reports.ui.Reports
import app.res.ResourceIds
import app.theme.Scaffold
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import javax.inject.Inject
import ui.components.placeholder.screenPlaceholder

class ReportsFragment : BaseBindingFragment<
    FragmentComposeBinding,
    ReportsUiState,
    ReportsUiEvent,
    ReportsUiAction,
    ReportsViewModel,
    >() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override fun initViews() {
        // This must run before viewModel is first read, because the factory reads the lateinit
        // assistedFactory.
        appComponent.screenComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // Ties disposal of the composition to the view tree's lifecycle, so it is released along
        // with the fragment's view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { renderContent() }
    }

    /**
     * All state is rendered through Compose, so no view update is needed here.
     */
    override fun onUiStateChanged(uiState: ReportsUiState) = Unit

    override fun handleUiEvent(uiEvent: ReportsUiEvent) {
        when (uiEvent) {
            is ReportsUiEvent.OpenWebView -> {
                // If host is null, the event is dropped without opening anything.
                host?.showDialog(uiEvent.report.name, uiEvent.report.url)
            }
        }
    }

    @Composable
    private fun renderContent() {
        val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

        Scaffold {
            renderDialogs(uiState)
        }
    }

    @Composable
    private fun renderDialogs(uiState: ReportsUiState) {
        // A non-null placeholder replaces the report list entirely, and Reports is composed only
        // when placeholder is null.
        uiState.placeholder?.let { screenPlaceholder(it) } ?: Reports(
            uiState = uiState,
            setUiAction = ::setUiAction,
        )
        // The dialog is composed independently of the branch above, so it can appear over either
        // the placeholder or the list.
        uiState.dialog?.let { DefaultAppDialog(it) }
    }

    override val defaultUrl: String get() = getString(ResourceIds.reports)

    companion object Factory {
        @JvmStatic
        fun newInstance(payload: ReportsPayload) =
            ReportsFragment().apply {
                // The key must match the "payload" key read by the payload property.
                arguments = bundleOf("payload" to payload)
            }
    }

    override val viewModel: ReportsViewModel by viewModels { viewModelFactory }

    private val payload: ReportsPayload by lazy {
        // API 33 and later use the type-safe overload, while older versions fall back to the
        // deprecated untyped call.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", ReportsPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<ReportsPayload>("payload")
        }
        // This throws if the arguments hold no payload, for example when the fragment was not
        // created through newInstance.
        parcelable!!
    }

    private val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // modelClass is ignored and the result is always this screen's view model cast to T,
            // so the factory suits only ReportsViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.newInstance(payload) as T
        }

    @Inject
    lateinit var assistedFactory: ReportsViewModelAssistedFactory
}
