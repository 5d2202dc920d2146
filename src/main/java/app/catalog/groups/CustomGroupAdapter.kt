/*
 * Shows Group items as coloured cards in a RecyclerView, with ListAdapter diffing new lists by
 * code and then by equality. onCreateViewHolder inflates a card, onBindViewHolder passes the item
 * at that position to bind, and bind sets the title or first icon, the second icon, the card
 * colour and a click handler that reports the group with its resolved title.
 */
package app.catalog.groups

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.AttrRes
import app.res.DrawableRes
import com.google.android.material.color.MaterialColors
import gb.cydatra.pro.databinding.ItemCustomGroupBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.getName

class CustomGroupAdapter(
    private val onGroupClick: (Group, String) -> Unit
) : androidx.recyclerview.widget.ListAdapter<Group, CustomGroupAdapter.CustomGroupViewHolder>(
    CustomGroupDiffCallback()
) {

    inner class CustomGroupViewHolder(private val binding: ItemCustomGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is resolved once, so the click callback and the shown text get the same
         * string. The listener is replaced on each bind because holders are reused for other
         * items.
         */
        fun bind(item: Group) {
            val title = item.getName(binding.root.context)
            binding.root.setOnClickListener {
                onGroupClick(item, title)
            }
            // This is a case-insensitive match on the resolved title. On a match the text view is
            // hidden and firstIcon is shown in its place, otherwise the reverse. Both visibilities
            // are set on every bind so that a recycled card never keeps the previous state.
            val isAvocado = title.contains("\u0410\u0432\u043e\u043a\u0430\u0434\u043e", true)
            binding.apply {
                titleText.text = title
                titleText.isVisible = !isAvocado
                firstIcon.isVisible = isAvocado
            }

            // The first true flag wins, in the order isAction, isFavorite, isNews. A group that is
            // both favorite and news gets the favorite icon and colour, and a group with no flag
            // set gets the group pair.
            val (secondIconResId, colorAttrResId) = when {
                item.isAction -> DrawableRes.ic_action to AttrRes.colorAction
                item.isFavorite -> DrawableRes.ic_favorite to AttrRes.colorFavorite
                item.isNews -> DrawableRes.ic_news to AttrRes.colorNews
                else -> DrawableRes.ic_group to AttrRes.colorGroup
            }

            // The colour attribute is resolved from the card's theme, and the card falls back to
            // black when the theme does not define it.
            binding.root.setCardBackgroundColor(
                MaterialColors.getColor(binding.root.context, colorAttrResId, Color.BLACK)
            )

            val secondIconDrawable = ContextCompat.getDrawable(
                binding.root.context,
                secondIconResId
            )
            binding.secondIcon.setImageDrawable(secondIconDrawable)
        }
    }

    /**
     * Items match by code, and a matched item is rebound only when equality with the new item
     * fails.
     */
    private class CustomGroupDiffCallback : DiffUtil.ItemCallback<Group>() {

        override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomGroupViewHolder {
        val binding = ItemCustomGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomGroupViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CustomGroupViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}
