/*
 * Stand-in for the chat library's chat screen (see app.image2.ChatSdk), shown in its host
 * (SmartChatActivity) over the chat's own store (ChatStore, ChatState): the chat's name, its messages
 * (and the ones being sent) from the chat server, and a field whose text the send button sends.
 */
package app.chat.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

object ChatScreens {
    fun newInstance(chatId: Long, chat: Chat): Fragment =
        ChatMessagesFragment().apply { arguments = bundleOf(ARG_CHAT_ID to chatId, ARG_CHAT_NAME to chat.name) }

    internal const val ARG_CHAT_ID = "chat_id"
    internal const val ARG_CHAT_NAME = "chat_name"
}

class ChatMessagesFragment : Fragment() {
    private val component get() = (requireActivity() as SmartChatActivity).activityComponent()
    private val chatId get() = requireArguments().getLong(ChatScreens.ARG_CHAT_ID)
    private val disposables = CompositeDisposable()
    private lateinit var store: ChatStore
    private lateinit var messages: LinearLayout
    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        store = ChatStore(component.userId, Chat(chatId, requireArguments().getString(ChatScreens.ARG_CHAT_NAME)))
        messages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(context).apply {
            hint = "Сообщение"
            doAfterTextChanged { store.dispatch(ChatEvent.ClientTextChanged(it.toString())) }
        }
        val send = Button(context).apply {
            text = "Отправить"
            setOnClickListener { store.dispatch(ChatEvent.ClientRefresh) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = requireArguments().getString(ChatScreens.ARG_CHAT_NAME) })
            addView(ScrollView(context).apply { addView(messages) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        store.sideEffectHandler = ::handle
        disposables.add(Observable.wrap(store).observeOn(AndroidSchedulers.mainThread()).subscribe(::render))
        store.dispatch(ChatEvent.InternalConnected(true))
    }

    /** The store's work for the outside world: the chat server's calls, whose answers go back to the store. */
    private fun handle(effect: ChatEvent2) {
        when (effect) {
            is ChatEvent2.LoadPage -> load(
                component.api().getMessageHistory(chatId, PAGE_SIZE, effect.fromMessageId, effect.keyboardOpen).map { it.result },
                { ChatEvent.ServerMessageNewPage(it, effect.fromMessageId) }, { ChatEvent.ServerMessagePageError(it, effect.fromMessageId) })
            is ChatEvent2.SendMessage -> load(component.sendMessage(effect.message),
                { ChatEvent.ServerMessageSendSuccess(it) }, { ChatEvent.ServerMessageSendError(effect.message) })
            is ChatEvent2.SetInputText -> input.post { if (input.text.toString() != effect.text) input.setText(effect.text) }
            is ChatEvent2.PageErrorEvent -> input.post { Toast.makeText(requireContext(), effect.throwable.message, Toast.LENGTH_LONG).show() }
            else -> Unit
        }
    }

    private fun <T : Any> load(call: Single<T>, onResult: (T) -> ChatEvent, onError: (Throwable) -> ChatEvent) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ store.dispatch(onResult(it)) }, { store.dispatch(onError(it)) }))
    }

    private fun render(state: ChatState) {
        messages.removeAllViews()
        (state.messages + state.draft).forEach { message ->
            messages.addView(TextView(requireContext()).apply { text = message.text })
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        store.dispose()
        super.onDestroyView()
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
