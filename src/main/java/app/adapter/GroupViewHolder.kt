/*
 * Shows a Group's name in a RecyclerView row built from ItemContactGroupBinding, whose root view
 * takes the text directly, with no separate child view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContactGroupBinding
import gb.smartchat.library.entity.Group

class GroupViewHolder private constructor(
  private val binding: ItemContactGroupBinding
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(group: Group) {
    binding.root.text = group.name
  }

  companion object {
    fun create(parent: ViewGroup): GroupViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      // attachToRoot is false because RecyclerView attaches the row itself.
      val binding = ItemContactGroupBinding.inflate(layoutInflater, parent, false)
      return GroupViewHolder(binding)
    }
  }
}
