package adapterutils

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

/** One FastAdapter over the adapters given, their rows in that order. */
fun createFastAdapter(adapters: List<IAdapter<out GenericItem>>): FastAdapter<GenericItem> = FastAdapter.with(adapters)

/** Sets the adapter's rows to [items], moving, adding and removing only the rows that differ. */
fun <Item : GenericItem> setDiffItems(adapter: ItemAdapter<Item>, items: List<Item>, callback: DiffCallback<Item>, detectMoves: Boolean) {
    FastAdapterDiffUtil.set(adapter, items, callback, detectMoves)
}
