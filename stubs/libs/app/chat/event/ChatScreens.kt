/*
 * Stand-in for the chat library's chat screen (see app.image2.ChatSdk), shown in its host
 * (SmartChatActivity): the chat's name, its messages from the chat server, and a field whose text
 * the send button sends to the chat server and adds to the list.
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
import androidx.fragment.app.Fragment
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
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
    private lateinit var messages: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        messages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(context).apply { hint = "Сообщение" }
        val send = Button(context).apply {
            text = "Отправить"
            setOnClickListener { send(input) }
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
        load(component.api().getMessageHistory(chatId, PAGE_SIZE, null, false).map { it.result }) { it.forEach(::show) }
    }

    private fun send(input: EditText) {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        input.setText("")
        load(component.sendMessage(Message(0, chatId, component.userId, System.currentTimeMillis().toString(), text)), ::show)
    }

    private fun <T : Any> load(call: Single<T>, onResult: (T) -> Unit) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult) { error ->
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
        })
    }

    private fun show(message: Message) {
        messages.addView(TextView(requireContext()).apply { text = message.text })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
