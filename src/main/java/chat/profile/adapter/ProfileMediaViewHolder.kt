/*
 * Shows one media file as an image. The factory inflates the row, init wires a click listener that
 * reads the stored file when clicked, and bind both stores the file and starts loading its path
 * into the row's root view.
 */
package chat.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatProfileMediaBinding
import com.bumptech.glide.Glide
import gb.smartchat.library.entity.File

class ProfileMediaViewHolder private constructor(
    private val binding: ItemChatProfileMediaBinding,
    onClickListener: (File) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object ProfileMediaViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onClickListener: (File) -> Unit,
        ): ProfileMediaViewHolder {
            return ProfileMediaViewHolder(
                binding = ItemChatProfileMediaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClickListener = onClickListener,
            )
        }
    }

    private lateinit var file: File

    init {
        binding.root.setOnClickListener { onClickListener(file) }
    }

    fun bind(file: File) {
        this.file = file
        // The root view itself is the load target, so it has to be an ImageView. Glide ties the
        // request to that view, and loading into it again for a recycled row replaces the earlier
        // request.
        Glide.with(binding.root).load(file.path).d().into(binding.root)
    }
}
