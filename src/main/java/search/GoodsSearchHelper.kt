package search

import gb.cydatra.pro.data.source.database.dbo.Goods

/**
 * Text search over goods loaded by the ORMLite GoodsDAO.
 */
object GoodsSearchHelper {
    private fun words(text: String?): List<String> =
        text.orEmpty().lowercase().split(" ").filter { it.isNotEmpty() }

    /**
     * Keeps the goods whose name holds every word of the query, in any order (case ignored).
     */
    @JvmStatic
    fun filterByQueryText(goods: List<Goods>, queryText: String?): List<Goods> {
        val queryWords = words(queryText)
        return goods.filter { item ->
            val name = item.name.orEmpty().lowercase()
            queryWords.all { name.contains(it) }
        }
    }

    /**
     * Orders the goods by the words of their names, word by word (case ignored); equal names keep
     * their order.
     */
    @JvmStatic
    fun applyWordOrder(goods: List<Goods>): List<Goods> =
        goods.sortedWith { first, second ->
            words(first.name).joinToString(" ").compareTo(words(second.name).joinToString(" "))
        }
}
