package search

import gb.cydatra.pro.data.source.database.dbo.Goods

/**
 * Text search over goods loaded by the ORMLite GoodsDAO (of either ORMLite copy: the name
 * forms take the goods' name).
 */
object GoodsSearchHelper {
    private fun words(text: String?): List<String> =
        text.orEmpty().lowercase().split(" ").filter { it.isNotEmpty() }

    /**
     * Keeps the goods whose name holds every word of the query, in any order (case ignored).
     */
    @JvmStatic
    fun filterByQueryText(goods: List<Goods>, queryText: String?): List<Goods> =
        filterByQueryText(goods, queryText) { it.name }

    @JvmStatic
    fun <T> filterByQueryText(goods: List<T>, queryText: String?, name: (T) -> String?): List<T> {
        val queryWords = words(queryText)
        return goods.filter { item ->
            val itemName = name(item).orEmpty().lowercase()
            queryWords.all { itemName.contains(it) }
        }
    }

    /**
     * Orders the goods by the words of their names, word by word (case ignored); equal names keep
     * their order.
     */
    @JvmStatic
    fun applyWordOrder(goods: List<Goods>): List<Goods> = applyWordOrder(goods) { it.name }

    @JvmStatic
    fun <T> applyWordOrder(goods: List<T>, name: (T) -> String?): List<T> =
        goods.sortedWith { first, second ->
            words(name(first)).joinToString(" ").compareTo(words(name(second)).joinToString(" "))
        }
}
