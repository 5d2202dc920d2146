/*
 * Shows a loading row that has no data to bind; the factory only inflates the progress layout,
 * unattached to the parent, and wraps it in a holder.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProgressBinding

class ProgressViewHolder private constructor(binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup): ProgressViewHolder {
            val binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProgressViewHolder(binding)
        }
    }
}
