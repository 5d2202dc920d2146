/*
 * A base bottom-sheet dialog that ties a view binding to a BaseViewModel. On attach it injects
 * dependencies and keeps the context as host if it is a MainView. On view creation it inflates the
 * binding, calls initViews, and starts two collectors that run while the view is at least STARTED.
 * One sends each state to renderState. The other hands the oldest pending event to onUiEvent and
 * then marks it handled. Actions go to the view model through dispatchAction, and each time the
 * dialog is shown its sheet behavior is set up.
 */
package app.mvi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.component.ComponentProvider
import gb.cydatra.pro.App
import app.home.viewstate.MainView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

abstract class BaseBottomSheetFragment<
        VB: ViewBinding,
        UIS: UiState,
        UIE: UiEvent2,
        UIA: UiEvent,
        VM: BaseViewModel<UIS, UIE, UIA>> : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    protected val binding: VB get() = _binding!!

    /**
     * Set only when the attaching context implements MainView, and cleared in onDetach.
     */
    protected var host: MainView? = null

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract val viewModel: VM
    protected abstract fun renderState(state: UIS)
    protected abstract fun onUiEvent(uiEvent: UIE)
    protected abstract fun injectDependencies()
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Throws IllegalStateException when either App.getInstance() or its component is null.
     */
    protected fun getAppComponent(): ComponentProvider =
        App.getInstance()?.component ?: error("App instance is null")

    protected fun dispatchAction(uiAction: UIA) {
        viewModel.onAction(uiAction)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach, before onCreateView and onViewCreated first use viewModel.
        injectDependencies()
        if (context is MainView) host = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has already created the dialog at this point, so the listener can be set
        // here; configureSheet then runs on every show.
        dialog?.setOnShowListener{
            configureSheet()
        }
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)

        // Rendi lo state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return; the
            // StateFlow replays its current value, so renderState gets the latest state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readOnlyState.collect { state -> renderState(state) }
            }
        }

        // Consuma eventi one-shot
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the head of the list is handled per emission: for [a, b], a is handled and
                // removed, the flow emits [b], then b is handled, leaving [].
                viewModel.state.collect { events ->
                    events.firstOrNull()?.let { evt ->
                        onUiEvent(evt)
                        // Events are removed only after handling, so events still queued while the
                        // view is stopped are delivered when collection restarts.
                        viewModel.markEventHandled(evt)
                    }
                }
            }
        }
    }

    private fun configureSheet() {
        // Returns without change if the dialog or the Material sheet container is missing.
        val sheet = dialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        BottomSheetBehavior.from(sheet).apply {
            isFitToContents = true
            // With isHideable also set, dragging down hides the sheet instead of stopping at a
            // collapsed height.
            skipCollapsed = true
            isHideable = true
        }
    }

    companion object
}
