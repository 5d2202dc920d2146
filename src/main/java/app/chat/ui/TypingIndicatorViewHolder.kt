/*
 * Shows a line naming the chat users who are typing, built from the list passed to each bind. The
 * factory inflates the row layout and wraps it in a holder.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import app.binding.ItemChatTypingBinding
import app.navigation2.inflateView
import gb.smartchat.library.entity.User

/**
 * Implements a [RecyclerView.ViewHolder] showing which users are currently typing.
 */
class TypingIndicatorViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemChatTypingBinding.bind(itemView)

    /**
     * Binds a list of [typingUsers].
     */
    fun bindTypingUsers(typingUsers: List<User>) {
        // Users with a null name are dropped, and the rest are joined with ", ", so names A and B
        // give "A, B".
        val usernames = typingUsers.mapNotNull { it.name }.joinToString()
        // When no names remain, as with an empty list, the text becomes null rather than the
        // template with a blank name.
        val typingText = if (usernames.isNotEmpty())
            itemView.resources.getString(R.string.chat_typing, usernames) else null

        binding.root.text = typingText
    }

    /**
     * Creates [TypingIndicatorViewHolder] instances.
     */
    companion object Factory {

        fun create(parent: ViewGroup): TypingIndicatorViewHolder {
            val view = parent.inflateView(R.layout.item_chat_typing)
            return TypingIndicatorViewHolder(view)
        }
    }
}
