package adapterutils

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** An item adapter that can rebind the last rows it set, up to the row of a given identifier. */
class ExtendedItemAdapter<Item : GenericItem> : ItemAdapter<Item>() {

    /** Rebinds the [count] rows that end with the row of [lastIdentifier] in [fastAdapter]. */
    fun notifyItemsUpdated(fastAdapter: FastAdapter<*>, count: Int, lastIdentifier: Long) {
        val last = fastAdapter.getPosition(lastIdentifier)
        if (last >= 0) fastAdapter.notifyAdapterItemRangeChanged(maxOf(0, last - count + 1), minOf(count, last + 1))
    }
}
