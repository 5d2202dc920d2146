package listeners

import gb.cydatra.pro.domain.model.ShopRegistrationData

/** The host of the shop registration steps (ui.legacy RegistrationShopFragment), as its steps call it. */
interface RegistrationShopListener {
    fun openRequestShopCode(phone: String, inn: String, shopCode: String)
    fun openHelpScreen()
    fun showConfirm(shopRegistrationData: ShopRegistrationData)
    fun openNotificationSettings(title: String, message: String)
}
