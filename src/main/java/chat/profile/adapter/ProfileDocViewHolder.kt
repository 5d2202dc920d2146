/*
 * Shows one file row of a profile list. The companion factory inflates the row, and init attaches
 * one click listener that reads the file field when the click happens. Because of that, clicks
 * report whichever file the most recent bind stored. The name, the size text, the progress bar and
 * the icon are all taken from that file.
 */
package chat.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatProfileDocBinding
import app.navigation2.setVisible
import app.resources.Drawables
import data.network.FileSource
import gb.smartchat.library.entity.File

class ProfileDocViewHolder private constructor(
    private val binding: ItemChatProfileDocBinding,
    onClickListener: (File) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object ProfileDocViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onClickListener: (File) -> Unit,
        ): ProfileDocViewHolder {
            return ProfileDocViewHolder(
                binding = ItemChatProfileDocBinding.inflate(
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
        // The lateinit file is read only when a click arrives, so clicking before the first bind
        // throws.
        binding.root.setOnClickListener { onClickListener(file) }
    }

    fun bind(file: File) {
        this.file = file
        binding.tvName.text = file.name
        // Integer division by 1000: a null size shows 0 KB, 1500 shows 1 KB and 999 shows 0 KB.
        binding.tvSizeAndDate.text = "${(file.size ?: 0) / 1000} KB"
        // Every branch sets both the progress bar and the icon, so a recycled row never keeps the
        // previous file's state.
        when (file.fileSource) {
            is FileSource.Ready -> {
                binding.progressBarFile.setVisible(false)
                binding.ivFileIcon.setImageResource(Drawables.fileDone)
            }

            is FileSource.Loading -> {
                binding.progressBarFile.setVisible(true)
                binding.ivFileIcon.setImageResource(Drawables.fileIcon)
            }

            is FileSource.Failed -> {
                binding.progressBarFile.setVisible(false)
                binding.ivFileIcon.setImageResource(Drawables.fileIcon)
            }
        }
    }
}
