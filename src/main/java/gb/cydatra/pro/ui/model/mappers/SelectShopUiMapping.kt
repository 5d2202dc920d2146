/*
 * Maps partners and their shops to the shop-selection UI, marking as selected the shop whose id
 * equals the given code.
 */
package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

/**
 * The domain type is written out in full because the UI type imported here has the same simple
 * name.
 */
fun gb.cydatra.pro.domain.model.shop.PartnerWithShops.toUiModel(shopCode: String?): PartnerWithShops = PartnerWithShops(
    name = name,
    logo = logo,
    order = order,
    shops = shops.map { it.toUiModel(shopCode) }
)

/**
 * A missing partner gives an empty partnerName.
 */
private fun Shop.toUiModel(selectedShopCode: String?): ShopUiModel = ShopUiModel(
    isDemo = isDemo,
    reference = shopId,
    name = name,
    isSelected = shopId == selectedShopCode,
    partnerCode = partnerCode,
    partnerName = partner?.name ?: ""
)
