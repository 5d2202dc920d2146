/*
 * Displays a mixed list of image rows and counter rows in a RecyclerView. setItems replaces the
 * whole list, and getItemViewType maps each ListItem subtype to a view-type code.
 * onCreateViewHolder turns that code into the matching layout and holder. onBindViewHolder then
 * casts the holder back by the item's subtype, so both mappings must stay in step or a cast fails.
 */
package gb.cydatra.pro.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.utils.createRequestOrDefault
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.ViewIds

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These codes only need to be distinct, because the value from getItemViewType comes back
         * as viewType in onCreateViewHolder.
         */
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_COUNTER = 1
    }

    private var items: List<ListItem> = emptyList()

    fun setItems(items: List<ListItem>) {
        // The list is kept by reference, so later changes to a mutable list passed in show up
        // without any notification.
        this.items = items
        // Rebinds every visible row with no diffing or item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when over the sealed class is exhaustive, so a new ListItem subtype fails to compile
        // until it gets a code here.
        return when (items[position]) {
            is ListItem.ImageItem -> VIEW_TYPE_IMAGE
            is ListItem.CounterItem -> VIEW_TYPE_COUNTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.itemImage, parent, false)
                ImageViewHolder(view)
            }
            VIEW_TYPE_COUNTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.itemCounter, parent, false)
                CounterViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.ImageItem -> (holder as ImageViewHolder).bindImage(item)
            is ListItem.CounterItem -> (holder as CounterViewHolder).bindCounter(item)
        }
    }

    // ViewHolder for displaying an image from a URL.
    private inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(ViewIds.image)

        /**
         * The item must be an ImageItem, or the cast below throws ClassCastException.
         */
        fun bindImage(item: ListItem) {
            Glide.with(imageView.context)
                .load(createRequestOrDefault((item as ListItem.ImageItem).imageUrl))  // Load the image from the URL
                .placeholder(DrawableRes.defaultImage)  // Drawable shown in place of the image
                .centerCrop()
                .into(imageView)
        }
    }

    // ViewHolder for displaying a counter value.
    private inner class CounterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(ViewIds.counterText)

        fun bindCounter(item: ListItem.CounterItem) {
            // The count is shown as a plain decimal string, so 42 becomes "42".
            titleView.text = item.count.toString()  // Display the counter value
        }
    }
}
