package registration

/**
 * The host of the shop registration steps: told when
 * the SMS code step has registered and chosen the shop; by the shop data step (ui.fragment), of the
 * accepted data (the next step), a tap on the agreement's link and on "don't know the code".
 */
interface RegistrationCallback {
    fun onRegistrationFinished(shopRef: String, shopName: String)
    fun openNextStep(data: gb.cydatra.pro.domain.model.ShopRegistrationData)
    fun showEula()
    fun requestShopCode(shopName: String, inn: String, phone: String)
}
