/*
 * Stories are diffed by id through ListAdapter. A bind loads the preview into the background view
 * and shows the frame only while the story is unviewed. A tap passes the story captured at bind
 * time, so a change to its viewed state appears only after a list with the updated story is
 * submitted.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemStoryBinding
import gb.cydatra.pro.domain.model.story.Story

/** The older main tab's row of stories: each story's preview, marked under it until it is viewed. */
class StoriesAdapter(
    private val onStoryClick: (Story) -> Unit,
) : ListAdapter<Story, StoriesAdapter.Holder>(Diff) {

    class Holder(val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val story = getItem(position)
        Glide.with(background).load(story.previewUrl).into(background)
        selectedFrame.isVisible = !story.isViewed
        root.setOnClickListener { onStoryClick(story) }
    }

    private object Diff : DiffUtil.ItemCallback<Story>() {
        override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem.id == newItem.id
        /**
         * For stories matched by id, equals decides whether to rebind. A story whose viewed flag
         * changes is rebound, which hides its frame.
         */
        override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
    }
}
