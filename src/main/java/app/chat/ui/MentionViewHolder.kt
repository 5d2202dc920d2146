/*
 * Shows one mentionable user as a list row and passes that user to the caller's callback when the
 * row is tapped. The factory inflates the row layout and builds the holder. Each bind stores the
 * user, sets both dividers, loads the avatar and writes the name.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import app.binding.ItemMentionBinding
import app.image.CornerTransform
import app.image.ImageRequestOptions
import app.navigation2.inflateView
import app.navigation2.setVisible
import app.navigation2.viewDpToPx
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.User

/**
 * A [RecyclerView.ViewHolder] showing a [User] that can be mentioned.
 */
class MentionViewHolder private constructor(
    view: View,
    callback: (User) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemMentionBinding.bind(itemView)

    private lateinit var user: User

    init {
        // The listener is registered once and reads the lateinit user only at click time. A
        // recycled row therefore reports the user bound last, and a click before the first bind
        // would throw.
        binding.root.setOnClickListener { callback(user) }
    }

    /**
     * Binds a [user].
     */
    fun bind(user: User, showTopDivider: Boolean, isLast: Boolean) {
        this.user = user

        binding.dividerTop.setVisible(showTopDivider)

        Glide
            .with(binding.ivPhoto)
            .load(user.avatar)
            .e0(R.drawable.ic_avatar)
            .v0(
                ImageRequestOptions(),
                CornerTransform(viewDpToPx(12, binding.ivPhoto))
            )
            .into(binding.ivPhoto)

        binding.tvName.text = user.name
        binding.dividerBot.setVisible(!isLast)
    }

    /**
     * Creates [MentionViewHolder] instances.
     */
    companion object Factory {

        fun create(parent: ViewGroup, clickListener: (User) -> Unit): MentionViewHolder {
            val view = parent.inflateView(R.layout.item_mention)
            return MentionViewHolder(view, clickListener)
        }
    }
}
