/*
 * Hosts a Compose screen inside a view-binding fragment: the view model's state is collected into
 * the ComposeView and drawn as either a placeholder or the message list. Taps become
 * FenmeNiaUiAction values sent through dispatchUiAction. One-off FenmeNiaEvent values come back
 * through handleUiEvent to open a message or show an error dialog. A message id given to
 * newInstance becomes an open action once messages have loaded.
 */
package app.fenmenia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.components.placeholder.ScreenPlaceholder
import gb.cydatra.pro.R
import app.theme.AppTheme
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import app.mvi.BaseBindingFragment
import javax.inject.Inject

class FenmeNiaFragment: BaseBindingFragment<FragmentComposeBinding, FenmeNiaUiState, FenmeNiaEvent, FenmeNiaUiAction, FenmeNiaViewModel>() {

    companion object {
        private const val ARG_MESSAGE_TO_OPEN = "message_to_open"

        @JvmStatic
        fun newInstance(messageId: String?): FenmeNiaFragment = FenmeNiaFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE_TO_OPEN, messageId)
            }
        }
    }

    @Inject lateinit var assistedFactory: FenmeNiaAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding = BindingInflater
    /**
     * The delegate is lazy, so createViewModelFactory runs on the first read of viewModel, not at
     * construction.
     */
    override val viewModel by viewModels<FenmeNiaViewModel> { createViewModelFactory() }

    override fun handleUiEvent(uiEvent: FenmeNiaEvent) {
        // Chaining .let makes the when an expression, so the compiler requires a branch for every
        // FenmeNiaEvent subtype.
        when (uiEvent) {
            is FenmeNiaEvent.OpenMessage -> navigateToMessage(uiEvent.message)
            is FenmeNiaEvent.ShowErrorAlert -> showErrorDialog(uiEvent.e, uiEvent.isLocalError)
        }.let { }
    }

    override fun onUiStateChanged(uiState: FenmeNiaUiState) { }

    override fun initViews() {
        // Fills the lateinit assistedFactory, which the view model factory reads; viewModel must
        // not be touched before this runs or that read throws.
        appComponent.fragmentComponent().inject(this)
    }

    // Opens the message passed in the arguments once, then drops the argument
    fun consumeMessageArgument() {
        arguments?.let {
            val messageId = it.getString(ARG_MESSAGE_TO_OPEN, null)
            if (messageId != null) {
                dispatchUiAction(FenmeNiaUiAction.OpenMessage(messageId))
            }
            // The key is removed even when no id was found, so later calls from recomposition do
            // nothing and the message opens at most once.
            it.remove(ARG_MESSAGE_TO_OPEN)
        }
    }

    override fun initViewsAndState(savedInstance: Bundle?) {
        binding.composeView.apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed rather than
            // until the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                setupContent(this)
            }
        }
    }

    @Composable
    private fun setupContent(view: ComposeView) {
        // Collects only while the lifecycle is at least STARTED; each new state recomposes this
        // function.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()

        // Waiting for a non-empty list means the open action is sent only after messages exist;
        // this check repeats on every recomposition.
        if (state.value.messages.isNotEmpty()) {
            consumeMessageArgument()
        }

        AppTheme { renderScreen(view, state) }
    }

    @Composable
    private fun renderScreen(view: ComposeView, state: State<FenmeNiaUiState>) {
        when {
            // A non-null placeholder hides the list entirely; let reuses the value instead of
            // forcing it with !!.
            state.value.placeholder != null -> state.value.placeholder?.let { ScreenPlaceholder(it) }
            else -> FenmeNia(
                state.value,
                { onMessageClicked(it) },
                { onRetryClicked() },
                { onRefreshClicked() },
                { onBackClicked() }
            )
        }
    }

    private fun navigateToMessage(message: PersonalMessage) {
        host?.showPersonalMessage(PersonalMessagePayload(message))
    }

    private fun onMessageClicked(message: PersonalMessage) =
        dispatchUiAction(FenmeNiaUiAction.OpenPersonalMessage(message))
    private fun onRetryClicked() = dispatchUiAction(FenmeNiaUiAction.MarkAllRead)
    private fun onRefreshClicked() = dispatchUiAction(FenmeNiaUiAction.Reload)
    private fun onBackClicked() = dispatchUiAction(FenmeNiaUiAction.Reload)

    private fun showErrorDialog(error: Throwable, isLocalError: Boolean){
        val title: String?
        val message: String?

        when {
            // An API exception takes precedence even for local errors and supplies its own
            // caption; a plain exception with isLocalError false shows the default error text with
            // no title.
            error is SwnnApiException -> {
                title = error.caption
                message = error.message
            }
            !isLocalError -> {
                title = null
                message = getString(R.string.error_default)
            }
            else -> {
                title = null
                message = getString(R.string.error_local)
            }
        }

        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setTitle(title)
            .setPositiveButton(R.string.error_dialog_confirm) { dialog, which -> onDialogConfirm(dialog, which) }
            .setNegativeButton(R.string.error_dialog_dismiss) { dialog, which -> onDialogDismiss(dialog, which) }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onDialogConfirm(dialog: DialogInterface, which: Int) {
        // The button closes the dialog by default, then a reload is requested.
        dispatchUiAction(FenmeNiaUiAction.Reload)
    }

    private fun onDialogDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * modelClass is ignored and assistedFactory.create() is always returned. The unchecked cast
     * holds only when FenmeNiaViewModel is requested.
     */
    private fun createViewModelFactory() : ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create() as T
        }
    }
}
