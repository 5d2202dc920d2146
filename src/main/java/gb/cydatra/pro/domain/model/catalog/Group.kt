/*
 * Describes a catalog group and recognises special groups by reserved code values, matched exactly
 * or, for per-category all-products groups, by prefix; the companion builds such a synthetic group
 * from a parent code.
 */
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

    val isFromCategory: Boolean get() = fromCategory
    val isFavorite: Boolean get() = code == GROUP_FAVORITES
    val isNews: Boolean get() = code == GROUP_NEWS
    val isAction: Boolean get() = code == GROUP_ACTIONS
    val isAllProducts: Boolean get() = code == GROUP_ALL_PRODUCTS
    /**
     * Prefix test, because the code ends with the parent code: parent "12" gives
     * "ALL_PRODUCTS_OF_CATEGORY_12". isAllProducts uses equality, so it stays false for these.
     */
    val isAllProductsOfCategory: Boolean get() = code.startsWith(GROUP_ALL_PRODUCTS_OF_CATEGORY)
    /**
     * Favorites and all-products groups are not local.
     */
    val isLocalGroup: Boolean get() = isAction || isNews

    companion object {
        const val GROUP_FAVORITES = "FAVORITES_"
        const val GROUP_NEWS = "NEWS_"
        const val GROUP_ACTIONS = "ACTIONS_"
        const val GROUP_ALL_PRODUCTS = "ALL_PRODUCTS"
        const val GROUP_ALL_PRODUCTS_OF_CATEGORY = "ALL_PRODUCTS_OF_CATEGORY_"

        fun getAllProductsGroup(parentCode: String, count: Int, shopId: String): Group {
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
