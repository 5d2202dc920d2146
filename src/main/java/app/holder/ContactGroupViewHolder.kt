/*
 * Shows a contact group header row whose root view is itself the text view, so bind writes the
 * group name straight into it; Factory.create inflates the layout unattached to the parent.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContactGroupBinding

class ContactGroupViewHolder private constructor(private val binding: ItemContactGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String) {
        binding.root.text = name
    }

    companion object Factory {
        fun create(parent: ViewGroup): ContactGroupViewHolder {
            val binding = ItemContactGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ContactGroupViewHolder(binding)
        }
    }
}
