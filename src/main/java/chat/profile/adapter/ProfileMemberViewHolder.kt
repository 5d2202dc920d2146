/*
 * Shows one chat member with an avatar, a creator label and a blocked or unblocked status. A tap
 * always passes the bound contact to onClickListener. A long press is wired only when
 * longClickListener is given. In that case it opens a popup menu, and only that menu's member
 * action calls longClickListener. bind must run before any click, because both listeners read the
 * lateinit contact. Creators never get the menu.
 */
package chat.profile.adapter

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatProfileMemberBinding
import app.navigation2.getContextColor
import app.navigation2.setVisible
import app.resources.ColorRes
import app.resources.Drawables
import app.resources.MenuRes
import app.resources.ResourceIds
import app.resources.StringRes
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.User

class ProfileMemberViewHolder private constructor(
    private val binding: ItemChatProfileMemberBinding,
    onClickListener: (Contact) -> Unit,
    private val longClickListener: ((Contact) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object ProfileMemberViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onClickListener: (Contact) -> Unit,
            longClickListener: ((Contact) -> Unit)?,
        ): ProfileMemberViewHolder {
            return ProfileMemberViewHolder(
                binding = ItemChatProfileMemberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClickListener = onClickListener,
                longClickListener = longClickListener,
            )
        }
    }

    private lateinit var contact: Contact

    init {
        binding.root.setOnClickListener { onClickListener(contact) }
        // Without a long-click listener, no long-press handler is set, so the row keeps the
        // default long-press behaviour.
        if (longClickListener != null) {
            binding.root.setOnLongClickListener {
                showPopupMenu()
                // Returning true consumes the long press even when showPopupMenu exits early for a
                // creator.
                true
            }
        }
    }

    fun bind(contact: Contact) {
        this.contact = contact
        Glide.with(binding.ivAvatar)
            .load(contact.thumbnail)
            .e0(Drawables.avatarPlaceholder)
            .f()
            .into(binding.ivAvatar)
        // The creator label is shown only for the CREATOR role and is hidden in every other case,
        // which resets recycled rows.
        binding.tvCreator.setVisible(contact.role == User.Role.CREATOR)
        binding.tvName.text = contact.name
        binding.tvStatus.run {
            // isBlocked is a nullable Boolean, so null is treated the same as false and shows the
            // unblocked text and colour.
            if (contact.isBlocked == true) {
                text = itemView.context.getString(StringRes.blocked)
                setTextColor(
                    itemView.context.getContextColor(ColorRes.blocked)
                )
            } else {
                text = itemView.context.getString(StringRes.unblocked)
                setTextColor(
                    itemView.context.getContextColor(ColorRes.unblocked)
                )
            }
        }
    }

    private fun showPopupMenu() {
        // Returns before any popup is built, so a long press on the creator does nothing visible.
        if (contact.role == User.Role.CREATOR) return

        PopupMenu(itemView.context, itemView).apply {
            if (longClickListener != null) {
                inflate(MenuRes.memberMenu)
            }
            // Only the member action item forwards the contact. Any other item returns false,
            // which leaves it unhandled.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    ResourceIds.memberMenuAction -> {
                        longClickListener?.invoke(contact)
                        true
                    }

                    else -> false
                }
            }
            gravity = Gravity.END
            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
            }
            show()
        }
    }
}
