package gb.cydatra.pro.domain.model.catalog

data class Group(
    val code: String,
    val shopId: String,
    val parentCode: String?,
    val name: String,
    val order: Int,
    val count: Int,
    val url: String,
    val isLoyalty: Boolean,
    val fromCategory: Boolean = false
) {

    fun isFromCategory(): Boolean = fromCategory
    fun isFavorite(): Boolean = code == GROUP_FAVORITES
    fun isNews(): Boolean = code == GROUP_NEWS
    fun isAction(): Boolean = code == GROUP_ACTIONS
    fun isAllProducts(): Boolean = code == GROUP_ALL_PRODUCTS
    /**
     * Prefix match, because getAllProductsGroup appends the parent code: parent "12" gives
     * "ALL_PRODUCTS_OF_CATEGORY_12".
     */
    fun isAllProductsOfCategory(): Boolean = code.startsWith(GROUP_ALL_PRODUCTS_OF_CATEGORY)
    /**
     * Only the actions and news codes count as local; favorites do not.
     */
    fun isLocalGroup(): Boolean = isAction() || isNews()

    companion object {
        const val GROUP_FAVORITES = "FAVORITES_"
        const val GROUP_NEWS = "NEWS_"
        const val GROUP_ACTIONS = "ACTIONS_"
        const val GROUP_ALL_PRODUCTS = "ALL_PRODUCTS"
        const val GROUP_ALL_PRODUCTS_OF_CATEGORY = "ALL_PRODUCTS_OF_CATEGORY_"

        fun getAllProductsGroup(parentCode: String, count: Int, shopId: String): Group {
            // Built group has no parent, empty name and url, and order 0; the caller supplies
            // count.
            return Group(
                code = GROUP_ALL_PRODUCTS_OF_CATEGORY + parentCode,
                shopId = shopId,
                parentCode = null,
                name = "",
                order = 0,
                count = count,
                url = "",
                isLoyalty = false
            )
        }
    }
}
