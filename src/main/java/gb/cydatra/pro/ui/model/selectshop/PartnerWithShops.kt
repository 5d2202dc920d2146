/*
 * Pairs a partner's name, logo and order value with that partner's list of shops. The companion
 * offers a fixed sample list of two partners, each with three shops built through
 * ShopUiModel.getShopUiModel.
 */
package gb.cydatra.pro.ui.model.selectshop

data class PartnerWithShops(
    val name: String,
    val logo: String,
    val order: Int,
    val shops: List<ShopUiModel>,
) {
    companion object {
        /**
         * run is evaluated once, when the companion is initialized, so every access to testItems
         * returns the same list instance.
         */
        val testItems = run {
            // Only the shop with index 1 is marked selected; shops 2 and 3 keep the default false.
            val firstPartnerShops = (1..3).map {
                ShopUiModel.getShopUiModel(
                    name = "Магазин $it",
                    isSelected = it == 1,
                )
            }
            // None of these shops is selected, so across the whole sample exactly one shop is
            // selected.
            val nextPartnerShops = (1..3).map {
                ShopUiModel.getShopUiModel(
                    name = "Магазин $it с длинным названием, которое не влезает в одну строку",
                )
            }
            listOf(
                PartnerWithShops(
                    name = "Демо-партнёр",
                    logo = "",
                    order = 1,
                    shops = firstPartnerShops,
                ),
                PartnerWithShops(
                    name = "Другой партнёр с длинным названием, которое не влезает в одну строку",
                    logo = "",
                    order = 2,
                    shops = nextPartnerShops,
                ),
            )
        }
    }
}
