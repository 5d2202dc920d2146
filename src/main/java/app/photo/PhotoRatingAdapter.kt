/*
 * Shows PhotoWithPreview items as images in a RecyclerView through a ListAdapter, which diffs each
 * submitted list with PhotoDiffCallback. Each holder loads the item's preview through ImageLoader
 * and reports a tap as an adapter position, not an item, so the click handler must find the photo
 * in the current list itself.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemRatingPhotoBinding
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.utils.ImageLoader

class PhotoRatingAdapter(
    private val itemClick: (position: Int) -> Unit
) : ListAdapter<PhotoWithPreview, PhotoRatingAdapter.PhotoViewHolder>(PhotoDiffCallback) {

    private object PhotoDiffCallback : DiffUtil.ItemCallback<PhotoWithPreview>() {
        override fun areItemsTheSame(oldItem: PhotoWithPreview, newItem: PhotoWithPreview): Boolean {
            // Identity is full equality, so an item whose fields change counts as a removal plus
            // an insertion, not an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PhotoWithPreview, newItem: PhotoWithPreview): Boolean {
            // Only runs on pairs that already matched above, so it always returns true.
            return oldItem == newItem
        }
    }

    inner class PhotoViewHolder(private val binding: ItemRatingPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PhotoWithPreview) {
            ImageLoader.loadImageExact(binding.ratingPhotoImage, item.preview)
            binding.ratingPhotoImage.setOnClickListener {
                // The position is read at tap time, so moves after binding are reflected; while
                // the item's removal is animating it can be RecyclerView.NO_POSITION (-1).
                itemClick(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val binding = ItemRatingPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
