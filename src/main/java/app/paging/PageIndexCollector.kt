/*
 * Adapts a flow of nullable indexes to the onLoadPage callback, forwarding each non-null index and
 * dropping nulls.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector

internal class PageIndexCollector(
    private val onLoadPage: (Int) -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        collectPageIndex(value)
    }

    private suspend fun collectPageIndex(index: Int?) {
        index?.let { onLoadPage(it) }
    }
}
