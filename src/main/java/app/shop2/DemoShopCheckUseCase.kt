/*
 * Reports whether the current shop is a demo; no current shop counts as false.
 */
package app.shop2

class DemoShopCheckUseCase(
    private val getShopUseCase: GetShopUseCase
) {
    fun isDemoShop(): Boolean {
        return getShopUseCase.getCurrentShop()?.isDemo ?: false
    }
}
