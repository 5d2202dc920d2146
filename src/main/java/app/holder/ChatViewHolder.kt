/*
 * Displays one chat row in a RecyclerView list. bind copies a Chat into the row's views and stores
 * it, and the click handlers set in init read that stored chat. A tap passes the chat to
 * clickListener. A long press builds a popup menu whose entries depend on which optional pin and
 * mute callbacks were given, and the chosen entry calls back with the chat and a true or false
 * flag. bind must run before any click, because the chat field is lateinit.
 */
package app.holder

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatBinding
import app.navigation2.getNonNullDrawable
import app.navigation2.setVisible
import app.res.Drawables
import app.res.Menus
import app.res.ResourceIds
import app.res.StringRes
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.Chat
import java.time.format.DateTimeFormatter

class ChatViewHolder(private val binding: ItemChatBinding,
                     private val userId: String,
                     private val isGroup: Boolean,
                     private val clickListener: (Chat) -> Unit,
                     private val pinListener: ((Chat, Boolean) -> Unit)?,
                     private val muteListener: ((Chat, Boolean) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click handlers and the popup menu, so a click before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var chat: Chat

    /**
     * Loaded on first use and given bounds equal to its intrinsic size, which setCompoundDrawables
     * needs in order to draw it; shown before the last message text when the attached file is an
     * image.
     */
    private val readIcon: Drawable by lazy {
        val drawable = itemView.context.getNonNullDrawable(Drawables.imageIcon)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    /**
     * Built the same way; shown when the last message has a file that is not an image.
     */
    private val unreadIcon: Drawable by lazy {
        val drawable = itemView.context.getNonNullDrawable(Drawables.fileIcon)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    /**
     * Formats the last message time as hour without a leading zero and two-digit minutes, e.g.
     * 9:05 or 14:30.
     */
    private val time = DateTimeFormatter.ofPattern("H:mm")

    /**
     * Handlers are registered once per holder and read the chat field when fired, so a recycled
     * row acts on whatever chat was bound last.
     */
    init {
        itemView.setOnClickListener {
            clickListener(chat)
        }

        // Returning true consumes the long press, so it does not also fire the click handler.
        itemView.setOnLongClickListener {
            showPopupMenu()
            true
        }
    }

    private fun showPopupMenu() {
        val popupMenu = PopupMenu(itemView.context, itemView)

        // The pin menu offers unpin when the chat is already pinned; a null pinned counts as not
        // pinned. With neither listener, no items are inflated.
        if (pinListener != null) {
            popupMenu.inflate(if (chat.pinned == true) Menus.unpinMenu else Menus.pinMenu)
        }

        if (muteListener != null) {
            // Group chats use their own mute menu resource.
            popupMenu.inflate(if (isGroup) Menus.groupMuteMenu else Menus.muteMenu)
        }

        // Each item id maps to one listener call, with true for pin or mute and false for unpin or
        // unmute; unknown ids return false so the menu handles them itself.
        popupMenu.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener when(item.itemId) {
                ResourceIds.actionPin -> {
                    pinListener?.invoke(chat, true)
                    true
                }
                ResourceIds.actionUnpin -> {
                    pinListener?.invoke(chat, false)
                    true
                }
                ResourceIds.actionMute -> {
                    muteListener?.invoke(chat, true)
                    true
                }
                ResourceIds.actionUnmute -> {
                    muteListener?.invoke(chat, false)
                    true
                }
                else -> {
                    false
                }
            }
        }

        popupMenu.gravity = Gravity.END

        // setForceShowIcon exists only from API 29, so older devices show the menu without forced
        // item icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        }

        popupMenu.show()
    }

    /**
     * Every view is set on each call, including clears to null, so a recycled row keeps nothing
     * from its previous chat.
     */
    fun bind(chat: Chat) {
        this.chat = chat
        Glide.with(binding.avatar).load(chat.avatar).e0(Drawables.chatAvatarPlaceholder).f().into(binding.avatar)

        // No file gives no icon; an image file gives readIcon, and any other file gives
        // unreadIcon.
        val authorIcon = when {
            chat.lastMessage?.file == null -> null
            chat.lastMessage.file.isImage -> readIcon
            else -> unreadIcon
        }
        binding.tvLastMsgText.setCompoundDrawables(authorIcon, null, null, null)

        // Text takes priority over a file: a message with text and an image shows the text, an
        // image without text shows the imageMessage string, and another file without text shows
        // its name.
        binding.tvLastMsgText.text = when {
            !chat.lastMessage?.text.isNullOrBlank() -> chat.lastMessage?.text
            chat.lastMessage?.file?.isImage == true -> itemView.context.getString(StringRes.imageMessage)
            chat.lastMessage?.file != null -> chat.lastMessage.file.name
            else -> null
        }

        binding.tvChatName.text = chat.name

        // A null time leaves the date empty.
        binding.tvLastMsgDate.text = chat.lastMessage?.time
            ?.let {
                time.format(it)
            }

        // Read status is only shown for the user's own last message
        binding.thumbnail.apply {
            // Example: a lastReadMessageId of 41 against a last message id of 42 gives
            // statusUnread; 42 or more gives statusRead.
            if (chat.lastMessage?.isSentBy(userId) == true) {
                setVisible(true)
                setImageResource(if (chat.getMember(userId).lastReadMessageId < chat.lastMessage.id) {
                    Drawables.statusUnread
                } else {
                    Drawables.statusRead
                })
            } else {
                setVisible(false)
                setImageDrawable(null)
            }
        }

        // Looks up the sender among the chat's users by id; no match leaves the name empty.
        binding.tvLastMsgSenderName.text = chat.users.find { it.id == chat.lastMessage?.senderId }?.name

        // A mention replaces the count with an at sign, but the badge is shown only when
        // unreadCount is above zero, so a mention with zero or null unread stays hidden.
        binding.countText.text = if (chat.hasMention(userId)) {
            "@"
        } else {
            chat.unreadCount?.toString()
        }
        binding.countText.setVisible((chat.unreadCount ?: 0) > 0)

        // The load runs even for a null icon, and the view is then hidden when partnerIcon is
        // null.
        Glide.with(binding.ivPartnerIcon).load(chat.partnerIcon).into(binding.ivPartnerIcon)
        binding.ivPartnerIcon.setVisible(chat.partnerIcon != null)

        binding.tvAgentName.text = chat.agentName
        binding.ivPin.setVisible(chat.pinned == true)
    }

    companion object Factory {
        fun create(parent: ViewGroup,
                   userId: String,
                   isGroup: Boolean,
                   clickListener: (Chat) -> Unit,
                   pinListener: ((Chat, Boolean) -> Unit)?,
                   muteListener: ((Chat, Boolean) -> Unit)?): ChatViewHolder {
            // Inflated without attaching to parent, because RecyclerView attaches the row itself.
            val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatViewHolder(binding, userId, isGroup, clickListener, pinListener, muteListener)
        }
    }
}
