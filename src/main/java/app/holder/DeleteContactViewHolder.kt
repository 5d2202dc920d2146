/*
 * Shows a contact row from the same layout as the contact list, but turns the action image into a
 * delete button. Only a tap on that image, not on the rest of the row, passes the bound contact to
 * deleteClickListener. bind swaps in the avatar and name and must run before the first tap, since
 * contact is lateinit.
 */
package app.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.inflateView
import app.res.Drawables
import app.res.Layouts
import app.res.ResourceIds
import app.res.StringRes
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.Contact

class DeleteContactViewHolder private constructor(view: View,
                                                  private val deleteClickListener: (Contact) -> Unit) : RecyclerView.ViewHolder(view) {

    private lateinit var contact: Contact

    private val avatarView = itemView.findViewById<ImageView>(ResourceIds.iv_avatar)
    private val deleteView = itemView.findViewById<ImageView>(ResourceIds.iv_action)
    private val nameView = itemView.findViewById<TextView>(ResourceIds.tv_name)

    init {
        // The icon and accessibility description are the same for every row, so they are set once
        // per holder rather than on each bind.
        deleteView.setImageResource(Drawables.deleteIcon)
        deleteView.contentDescription = itemView.context.getString(StringRes.deleteDescription)

        deleteView.setOnClickListener {
            deleteClickListener(contact)
        }
    }

    fun bind(contact: Contact) {
        this.contact = contact
        Glide.with(avatarView).load(contact.avatar).e0(Drawables.contactAvatarPlaceholder).f().into(avatarView)
        nameView.text = contact.name
    }

    companion object Factory {
        fun create(parent: ViewGroup, deleteClickListener: (Contact) -> Unit): DeleteContactViewHolder {
            return DeleteContactViewHolder(parent.inflateView(Layouts.contactItem), deleteClickListener)
        }
    }
}
