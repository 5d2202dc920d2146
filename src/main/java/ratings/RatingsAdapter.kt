/*
 * Renders paged Rating items as list rows, comparing old and new pages by each rating's reference
 * and by full equality. Each bind fills one row's texts from its item and swaps in a new photo
 * adapter. That adapter routes a photo tap to the constructor callback with all of the item's
 * photo URLs and the tapped index.
 */
package ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.date.DateUtils
import app.photo.PhotoRatingAdapter
import app.res.ColorRes
import app.res.ResourceIds
import androidx.core.content.ContextCompat
import gb.cydatra.pro.databinding.ItemRatingBinding
import gb.cydatra.pro.domain.model.Rating

class RatingsAdapter(
    private val itemPhotoClick: (photoUrls: List<String>, initPosition: Int) -> Unit
) : PagingDataAdapter<Rating, RatingsAdapter.RatingViewHolder>(RatingDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRatingBinding.inflate(inflater, parent, false)
        return RatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val item = getItem(position)

        // Paging can hand back null for a slot that is not loaded yet; such a row is left unbound
        // and keeps whatever it last showed.
        if (item != null) {
            holder.bind(item)
        }
    }

    private object RatingDiffCallback : DiffUtil.ItemCallback<Rating>() {
        /**
         * A matching reference marks the same row, so an edited rating is reported as a change
         * rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(
            oldItem: Rating,
            newItem: Rating
        ) = oldItem.reference == newItem.reference
        override fun areContentsTheSame(
            oldItem: Rating,
            newItem: Rating
        ) = oldItem == newItem
    }

    inner class RatingViewHolder(private val binding: ItemRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the inflated layout so that a recycled row that last showed the
         * placeholder color gets its normal colors back.
         */
        private val commentTextColors = binding.yearlyRatingText.textColors

        fun bind(item: Rating) {
            // Built anew on each bind so the click lambda captures this item and not one left over
            // from a recycled row.
            val uiAdapter = PhotoRatingAdapter { position ->
                itemPhotoClick.invoke(item.photos.map { it.photo }, position)
            }

            binding.ratingLabelText.visibility = if (item.isUserRating) View.VISIBLE else View.GONE
            binding.dailyRatingText.text = item.name
            binding.ratingValueText.text = item.rating.toFloat().toString()
            binding.monthlyRatingText.text = DateUtils.formatRussianLongDate(item.date)

            val tv = binding.yearlyRatingText
            if (item.comment.isNotEmpty()) {
                tv.text = item.comment
                tv.setTextColor(commentTextColors)
            } else {
                // No comment: show a placeholder text in its own color
                tv.text = tv.resources.getString(ResourceIds.emptyComment)
                tv.setTextColor(ContextCompat.getColor(
                    tv.context,
                    ColorRes.emptyCommentText
                ))
            }
            binding.achievementsRecycler.adapter = uiAdapter
            uiAdapter.submitList(item.photos)
            binding.achievementsRecycler.visibility = if (item.photos.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
