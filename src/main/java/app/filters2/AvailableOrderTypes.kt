package app.filters2

import gb.cydatra.pro.domain.model.filters.OrderType
import app.shop2.DemoShopCheckUseCase

class AvailableOrderTypes(
    private val getShopIsDemoUseCase: DemoShopCheckUseCase
) {

    /**
     * Получаем типы сортировок, доступные для данного магазина
     * @param isCatalog если false или магазин демо, сортировка RELEVANCY исключается
     */
    fun getOrderTypes(isCatalog: Boolean): List<OrderType> {
        val entries = OrderType.entries
        // The full list is returned only for a catalog in a non-demo shop; otherwise RELEVANCY is
        // removed and the order of the rest is kept.
        if (isCatalog && !getShopIsDemoUseCase.isDemoShop()) {
            return entries
        }
        return entries.filter { it != OrderType.RELEVANCY }
    }
}
