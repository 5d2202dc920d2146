/*
 * Shows one system chat message as a plain text row. The factory inflates the row layout and wraps
 * it in a holder. Each bind replaces the row's text with the message text, so a recycled row keeps
 * no earlier content.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import app.binding.ItemChatMsgSystemBinding
import app.chat.event.ChatMessages.ChatItem
import app.navigation2.inflateView

/**
 * Implements a [RecyclerView.ViewHolder] for displaying [ChatItem.System] instances.
 */
class SystemMessageViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemChatMsgSystemBinding.bind(itemView)

    private lateinit var chatItem: ChatItem

    /**
     * Binds a [chatItem].
     */
    fun bind(chatItem: ChatItem.System) {
        this.chatItem = chatItem
        // The root view itself holds the text, so the layout needs no separate child view for it.
        binding.root.text = chatItem.message.text
    }

    /**
     * Creates [SystemMessageViewHolder] instances.
     */
    companion object Factory {

        fun create(parent: ViewGroup): SystemMessageViewHolder {
            val view = parent.inflateView(R.layout.item_chat_msg_system)
            return SystemMessageViewHolder(view)
        }
    }
}
