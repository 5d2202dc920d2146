/*
 * Shows social icons in a RecyclerView. Each row loads imageUrl into an image view with Glide and
 * passes its url to onClick when tapped. Items are matched by url and redrawn when they are
 * unequal.
 */
package ui.profile.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemSocialBinding
import gb.cydatra.pro.domain.model.Social

class SocialAdapter(
    private val onClick: (String) -> Unit,
) : ListAdapter<Social, SocialAdapter.SocialViewHolder>(
    SocialDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SocialViewHolder {
        return SocialViewHolder(
            ItemSocialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: SocialViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so that bind can call the adapter's onClick.
     */
    inner class SocialViewHolder(
        private val binding: ItemSocialBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Social) {
            // Glide.with(binding.root) ties the load to the view's lifecycle. Loading into the
            // same ImageView cancels any earlier request left on a recycled row.
            Glide.with(binding.root)
                .load(item.imageUrl)
                .into(binding.socialImage)
            binding.root.setOnClickListener { onClick(item.url) }
        }
    }

    private class SocialDiffCallback : DiffUtil.ItemCallback<Social>() {

        override fun areContentsTheSame(
            oldItem: Social,
            newItem: Social,
        ) = oldItem == newItem

        /**
         * Socials that share a url are treated as one item.
         */
        override fun areItemsTheSame(
            oldItem: Social,
            newItem: Social,
        ) = oldItem.url == newItem.url

    }

}
