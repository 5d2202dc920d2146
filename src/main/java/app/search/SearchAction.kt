/*
 * Lists the one-off events the search screen emits as UiEvent2 values; the objects carry no data,
 * while the data classes carry goods articles, the query, ids, an error or a scroll flag.
 */
package app.search

import app.mvi.UiEvent2

sealed class SearchAction : UiEvent2() {
    data object ClearFocusAndHideKeyboard : SearchAction()
    data object HideGoods : SearchAction()
    data class ShowGoods(
        val articles: List<String>,
        val query: String
    ) : SearchAction()

    data class OpenGoodsInfoScreen(
        val article: String,
        val id: String
    ) : SearchAction()

    data class ProcessError(val error: Throwable) : SearchAction()
    data class SetNeedScrollSearchHistory(val needScroll: Boolean) : SearchAction()
}
