/*
 * Shows one contact row with an avatar, a name and a fixed action icon, and a tap anywhere on the
 * row passes the bound contact to clickListener. The views are looked up once by id and reused
 * across binds. bind must run before the first tap, because contact is lateinit.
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
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.Contact

class ContactViewHolder private constructor(view: View,
                                            private val clickListener: (Contact) -> Unit) : RecyclerView.ViewHolder(view) {

    private lateinit var contact: Contact

    private val avatarView = itemView.findViewById<ImageView>(ResourceIds.iv_avatar)
    private val actionView = itemView.findViewById<ImageView>(ResourceIds.iv_action)
    private val nameView = itemView.findViewById<TextView>(ResourceIds.tv_name)

    /**
     * The action icon is the same for every contact, so it is set once here instead of in bind.
     */
    init {
        actionView.setImageResource(Drawables.contactActionIcon)

        itemView.setOnClickListener {
            clickListener(contact)
        }
    }

    fun bind(contact: Contact) {
        this.contact = contact
        Glide.with(avatarView).load(contact.avatar).e0(Drawables.contactAvatarPlaceholder).f().into(avatarView)
        nameView.text = contact.name
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (Contact) -> Unit): ContactViewHolder {
            return ContactViewHolder(parent.inflateView(Layouts.contactItem), clickListener)
        }
    }
}
