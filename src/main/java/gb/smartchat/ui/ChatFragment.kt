/*
 * Hosts the loading step of the chat flow and builds a ChatViewModel through a factory that takes
 * the clock, API and first store info from the hosting activity's component. While resumed, it
 * subscribes to the view model's chat-opened and error streams. Pausing clears those
 * subscriptions, so each resume starts a fresh pair.
 */
package gb.smartchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.event.ChatScreens
import app.image2.ActivityComponent
import navigation.registerOnBackPress
import navigation.replace
import io.reactivex.disposables.CompositeDisposable
import gb.smartchat.library.SmartChatActivity
import gb.cydatra.pro.R
import ui.widgets.ErrorDialog

/**
 * Shows a progress layout until the chat is available, then replaces itself with the chat screen.
 * Errors are shown in a dialog; finishing or exiting it, or pressing back, closes the activity.
 */
class ChatFragment : Fragment(), ErrorDialog.Listener {
    /**
     * Lazy, so the activity is read only when the view model is first created, after attachment;
     * the cast fails if the host is not a SmartChatActivity.
     */
    private val activityComponent: ActivityComponent by lazy { (requireActivity() as SmartChatActivity).activityComponent() }
    private val viewModel: ChatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // first() throws if the component offers no store infos.
                return ChatViewModel(
                    clock = activityComponent.clock(),
                    api = activityComponent.api(),
                    storeInfo = activityComponent.storeInfos().first(),
                ) as T
            }
        }
    }
    /**
     * Using clear() rather than dispose() keeps the container usable for the next onResume.
     */
    private val disposables = CompositeDisposable()

    override fun onFinishRequested(tag: String) {
        activity?.finish()
    }

    override fun onExitRequested(tag: String) {
        activity?.finish()
    }

    /**
     * Keeps the listener's default dismiss handling; only finish and exit close the activity.
     */
    override fun onDismissRequested(tag: String) {
        super.onDismissRequested(tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_progress, container, false)
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        disposables.add(viewModel.chatOpened.subscribe { event ->
            val chat = event.payload ?: return@subscribe
            parentFragmentManager.replace(ChatScreens.newInstance(chat.id, chat))
        })

        disposables.add(viewModel.errorMessages.subscribe { event ->
            val message = event.payload ?: return@subscribe
            ErrorDialog.newInstance(message = message, tag = ERROR_DIALOG_TAG)
                .show(childFragmentManager, ERROR_DIALOG_TAG)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back closes the whole activity rather than popping this fragment.
        registerOnBackPress { activity?.finish() }
    }

    companion object {
        private const val ERROR_DIALOG_TAG = "error dialog tag"

        fun newInstance() = ChatFragment()
    }
}
