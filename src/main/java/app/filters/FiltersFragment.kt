/*
 * Hosts the filter screen in a full-screen dialog whose Compose content draws from the view
 * model's state. Taps, back presses and speech results become `FilterUiAction`s sent to the view
 * model. The view model answers with `FilterAction` events, which `handleUiEvent` turns into host
 * callbacks and dismissal. The view model is built from the `payload` argument through an injected
 * factory, so injection in `initViews` must run before `viewModel` is first read. Build instances
 * with `newInstance` so the payload is present.
 */
package app.filters

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.ui.screen.filters.FiltersPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import filters.components.Filters
import filters.components.SubFilters
import app.mvi.BaseBindingFragment
import gb.cydatra.pro.R
import app.theme.AppTheme
import javax.inject.Inject

/**
 * The type parameters tie this fragment to its binding, its state, the events it receives and the
 * actions it dispatches.
 */
class FiltersFragment :
    BaseBindingFragment<FragmentComposeBinding, FiltersUiState, FilterAction, FilterUiAction, FiltersViewModel>() {

    /**
     * This is lateinit and is only filled by the `inject` call in `initViews`, so reading
     * `viewModel` earlier throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var assistedFactory: FiltersAssistedFactory

    /**
     * `viewModels` is lazy, so this factory runs on first access only. A retained view model is
     * reused without calling `create` again.
     */
    override val viewModel: FiltersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because `create` returns the assisted factory's view model
                // whatever `modelClass` asks for.
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * The payload is read once and cached. With no arguments, `requireArguments` throws
     * `IllegalStateException`. A missing key fails at `!!`, and a parcelable of another type fails
     * the cast.
     */
    private val payload: FiltersPayload by lazy {
        // API 33 and up use the typed overload. Older releases fall back to the deprecated untyped
        // getter.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", FiltersPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("payload")
        }
        parcelable!! as FiltersPayload
    }

    /**
     * These plain vars default to no-ops and are not saved. After the fragment is recreated they
     * are back to the defaults until the host assigns them again.
     */
    var onCatalogFilterApplied: (CatalogFilter) -> Unit = {}
    var onCancel: () -> Unit = {}
    var onAvailableFiltersApplied: (AvailableFilters) -> Unit = {}

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentComposeBinding
        get() = FragmentComposeBinding::inflate

    override fun initViews() {
        // This must stay ahead of any `viewModel` access, since the factory above needs
        // `assistedFactory`.
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        val root = binding.root
        // The composition is disposed with the view tree's lifecycle, so it lives exactly as long
        // as the fragment's view.
        root.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        root.setContent {
            // Collection runs only while the lifecycle is at least STARTED. Each new state
            // recomposes the tree below.
            val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
            AppTheme {
                // The dialog covers the whole screen, so the padding keeps content clear of the
                // status and navigation bars.
                Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                    // A selected filter opens its values; otherwise the filter list is shown
                    state.subFilter?.let { model ->
                        SubFilters(
                            model = model,
                            searchQuery = state.searchQuery,
                            isApplyEnabled = state.applyBtnIsEnabled,
                            isResetEnabled = state.hasSelectedFilterValue,
                            isToolbarVisible = state.searchBarIsVisible,
                            onApply = { dispatchUiAction(FilterUiAction.ShowAllFilters) },
                            onReset = { dispatchUiAction(FilterUiAction.RefreshSelectedValues) },
                            onClearAll = { dispatchUiAction(FilterUiAction.SearchQueryChanged("")) },
                            // The toolbar's right button (none for history periods) opens the
                            // search field, and its back arrow (onSelectAll) leaves the values.
                            onDismiss = { dispatchUiAction(FilterUiAction.DismissRequested) },
                            onQueryChanged = { dispatchUiAction(FilterUiAction.SearchQueryChanged(it)) },
                            onValueChanged = { dispatchUiAction(FilterUiAction.ValueToggled(it)) },
                            onSelectAll = { dispatchUiAction(FilterUiAction.BackPressed) },
                        )
                    } ?: Filters(
                        filters = state.filters,
                        isExpanded = state.isLoading,
                        applyEnabled = state.readyBtnIsEnabled,
                        clearEnabled = state.hasChosenFilters,
                        onApplyClick = { dispatchUiAction(FilterUiAction.ApplyFilters) },
                        onClearClick = { dispatchUiAction(FilterUiAction.ApplyClicked) },
                        onItemRemove = { dispatchUiAction(FilterUiAction.ValuesChanged(it)) },
                        onItemSelect = { dispatchUiAction(FilterUiAction.FilterClicked(it)) },
                        onCloseClick = { onDismissRequested() },
                    )
                }
            }
        }
    }

    /**
     * Every closing path in this class ends here.
     */
    private fun onDismissRequested() {
        dismiss()
    }

    override fun onSpeechResult(result: String?) {
        hideKeyboard()
        // A null recognition result is sent as an empty query.
        dispatchUiAction(FilterUiAction.SearchTextChanged(result.orEmpty()))
    }

    /**
     * This is left empty because the Compose content already renders each state.
     */
    override fun onUiStateChanged(uiState: FiltersUiState) {}

    override fun handleUiEvent(uiEvent: FilterAction) {
        when (uiEvent) {
            is FilterAction.AvailableFiltersLoaded -> onAvailableFiltersApplied.invoke(
                uiEvent.availableFilters,
            )

            is FilterAction.ApplyFilter -> onCatalogFilterSelected(uiEvent.filter)

            // This closes the dialog without calling any host callback.
            FilterAction.CloseScreen -> onDismissRequested()

            is FilterAction.ReportEvent -> reportFilters(uiEvent.filters)

            // This tells the host through `onCancel` first, then closes.
            FilterAction.ResetFilter -> cancelAndClose()
        }
    }

    private fun onCatalogFilterSelected(filter: CatalogFilter) {
        // The host gets the filter before `dismiss`, while the fragment is still attached.
        onCatalogFilterApplied.invoke(filter)
        onDismissRequested()
    }

    private fun reportFilters(models: List<FilterModel>) {
        // This sends one analytics event per model, so three models report three events and an
        // empty list reports none. `requireContext` throws if the fragment is detached.
        for (model in models) {
            AppMetricaReporter.reportEventWithParam(
                AnalyticsEvent.FILTER_APPLY,
                requireContext().getString(model.type.nameRes),
            )
        }
    }

    private fun cancelAndClose() {
        onCancel.invoke()
        onDismissRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before `onCreateDialog` reads `theme`.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : AppCompatDialog(requireContext(), theme) {
            // This overrides back without calling super, so back never dismisses the dialog
            // directly. The view model decides what happens next.
            override fun onBackPressed() {
                dispatchUiAction(FilterUiAction.BackPressed)
            }
        }

    override fun onStart() {
        super.onStart()
        // The window exists by `onStart`. MATCH_PARENT on both axes fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    companion object {
        fun newInstance(payload: FiltersPayload): FiltersFragment =
            FiltersFragment().apply {
                // The payload is stored under the same key that `payload` reads.
                arguments = bundleOf("payload" to payload)
            }
    }
}
