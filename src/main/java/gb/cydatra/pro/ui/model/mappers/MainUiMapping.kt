package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.ui.model.ShopMainUiModel

/**
 * Every shop starts unselected. A missing partner yields an empty logo path and name, not null.
 */
fun Shop.toShopMainUiModel(order: Int): ShopMainUiModel {
    return ShopMainUiModel(
        reference = shopId,
        isDemo = isDemo,
        name = name,
        partnerCode = partnerCode,
        partnerLogo = partner?.logo.orEmpty(),
        partnerName = partner?.name.orEmpty(),
        isSelected = false,
        order = order
    )
}

/** The shops as the main page lists them, in their order, the current one selected. */
fun List<Shop>.toShopMainUiModels(currentShopId: String?) = mapIndexed { index, shop ->
    shop.toShopMainUiModel(index).copy(isSelected = shop.shopId == currentShopId)
}
