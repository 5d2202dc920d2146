/*
 * Shows one link as text. The click listener is attached once at creation and passes on whatever
 * string the latest bind stored.
 */
package chat.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatProfileLinkBinding

class ProfileLinkViewHolder private constructor(
    private val binding: ItemChatProfileLinkBinding,
    onClickListener: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object ProfileLinkViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onClickListener: (String) -> Unit,
        ): ProfileLinkViewHolder {
            return ProfileLinkViewHolder(
                binding = ItemChatProfileLinkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClickListener = onClickListener,
            )
        }
    }

    /**
     * Must be set by bind before any click, because reading an unset lateinit property throws.
     */
    private lateinit var link: String

    init {
        binding.root.setOnClickListener { onClickListener(link) }
    }

    /**
     * Only the stored link and the visible text change here, so rebinding a recycled row is cheap.
     */
    fun bind(link: String) {
        this.link = link
        binding.tvLink.text = link
    }
}
