/*
 * Shows one Contact in a RecyclerView row, with its avatar, its name and a checked or unchecked
 * icon. The row passes the contact last given to bind to clickListener when tapped.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import app.navigation2.inflateView
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.Contact

class ContactViewHolder private constructor(
  view: View,
  private val clickListener: (Contact) -> Unit,
) : RecyclerView.ViewHolder(view) {

  /**
   * Set only in bind, so a click before the first bind would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var contact: Contact
  private val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
  private val actionView: ImageView = view.findViewById(R.id.iv_action)
  private val nameView: TextView = view.findViewById(R.id.tv_name)

  init {
    // The field is read at click time, so a recycled holder reports whichever contact was bound
    // last.
    view.setOnClickListener {
      clickListener.invoke(contact)
    }
  }

  fun bind(
    contact: Contact,
    isChecked: Boolean,
  ) {
    this.contact = contact

    Glide.with(avatarView)
      .load(contact.avatar())
      .e0(R.drawable.ic_contact_avatar_placeholder)
      .f()
      .into(avatarView)

    nameView.text = contact.name
    actionView.setImageResource(
      when (isChecked) {
        true -> R.drawable.ic_contact_checked
        else -> R.drawable.ic_contact_unchecked
      }
    )
  }

  companion object {
    fun create(parent: ViewGroup, clickListener: (Contact) -> Unit): ContactViewHolder {
      // Inflates contact_item into parent; the constructor is private, so holders are made only
      // here.
      return ContactViewHolder(parent.inflateView(R.layout.contact_item), clickListener)
    }
  }
}
