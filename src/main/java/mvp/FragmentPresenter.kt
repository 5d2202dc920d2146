package mvp

import gb.cydatra.pro.model.enums.GoodSection

/** The host activity of the oldest version's screens: where they send the user on. */
interface FragmentPresenter {
    fun navigateTo(payload: Any)
    fun onReportSelected(code: Int, name: String?)
    fun openGood(vendorCode: String?, id: String?, section: GoodSection, forBonuses: Boolean, fromPromo: Boolean, fromSearch: Boolean)
    fun onInfoClick()
    fun openGifts()
    fun close()
    // the login and shop registration steps (ui.legacy): the registration with the data the login
    // found, the support, the host's numbered screen (2: the registration), its progress, the back key
    fun openShopRegistration(data: gb.cydatra.pro.domain.model.ShopRegistrationData, isRegister: Boolean)
    fun showSupport()
    fun openScreen(screen: Int)
    fun setProgressVisible(visible: Boolean)
    fun setBackPressListener(listener: gb.cydatra.pro.ui.activity.HomeActivity.BackPressListener?)
    fun onDialogDismissed()
}
