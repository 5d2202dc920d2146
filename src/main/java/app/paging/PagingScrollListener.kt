package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the position of the last visible item each time a list scrolls down, so that the
 * screen can ask for the next page once it nears the end of what is loaded.
 */
abstract class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore(nextOffset: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) onLoadMore(layoutManager.findLastVisibleItemPosition())
    }
}
