/*
 * Shows one row of images ending in a counter item, fitting as many slots as the measured width
 * allows. setImages stores the URLs and rebuilds the row once the RecyclerView has a width;
 * otherwise onSizeChanged builds it on the first measurement. The view takes every touch for
 * itself.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.LastItemEndSpacingDecoration
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

class ImagesWithCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val recyclerView: RecyclerView
    private val adapter: ItemAdapter

    private var itemMinWidth = -1
    private var itemSpacing = -1
    private var maxVisibleCount = -1
    private var remainingCount = -1

    private var items: List<ListItem> = emptyList()

    init {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    StyleableIds.menuAttrs
                )
            try {
                // Defaults 44 and 4 are raw pixels, not dp, and apply only when attrs are given;
                // without attrs the fields stay -1.
                itemMinWidth = a.getDimensionPixelOffset(StyleableIds.menuAttrsItemWidth, 44)
                itemSpacing = a.getDimensionPixelOffset(StyleableIds.menuAttrsItemSpacing, 4)
                maxVisibleCount = a.getInt(StyleableIds.menuAttrsMaxCount, 999)
            } finally {
                a.recycle()
            }
        }

        LayoutInflater.from(context).inflate(LayoutIds.view_images_with_counter, this)
        recyclerView = findViewById(ViewIds.imagesList)
        adapter = ItemAdapter()
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Keeps the spacing decoration from being added twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(LastItemEndSpacingDecoration(itemSpacing))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true routes all touches to this view, so the RecyclerView neither scrolls nor
        // gets taps.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Builds the row only while the adapter is empty; later size changes keep the current
        // items.
        if (recyclerView.measuredWidth > 0 && adapter.itemCount == 0) {
            refreshItems()
        }
    }

    private fun refreshItems() {
        // Without an explicit remaining count, the counter shows the total number of images.
        val remaining = if (remainingCount >= 0) remainingCount else items.size

        // E.g. width 300 px, item 44, spacing 4: 300 / 48 = 6 slots, then capped at
        // maxVisibleCount + 1.
        val calculatedItemCount = recyclerView.measuredWidth / (itemMinWidth + itemSpacing)
        val itemCount = minOf(calculatedItemCount, maxVisibleCount + 1)

        // The last slot is taken by the counter item
        val displayItems = when {
            itemCount == 0 -> emptyList()
            // E.g. 6 slots and 10 images: the first 5 images plus the counter; with 3 images, all
            // 3 plus the counter.
            itemCount > 0 && items.size >= itemCount -> {
                val result = items.take(itemCount - 1).toMutableList()
                result.plus(ListItem.CounterItem(remaining))
            }
            else -> items.toMutableList().plus(ListItem.CounterItem(remaining))
        }

        // The adapter update is queued on the view's handler rather than run inside the size or
        // layout callback.
        post {
            adapter.setItems(displayItems)
        }
    }

    fun setImages(imageUrls: List<String>, remaining: Int?) {
        items = imageUrls.map { ListItem.ImageItem(it) }
        // A null remaining keeps the count set earlier.
        remaining?.let { remainingCount = it }
        if (recyclerView.measuredWidth > 0) {
            refreshItems()
        }
    }
}
