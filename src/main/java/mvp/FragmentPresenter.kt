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
    fun openWebPage(title: String?, url: String?)
    fun reportProblem()
    fun setOnBackPressedListener(listener: OnBackPressedListener?)
    fun setTitle(title: String)
    fun showNewShopToolbar()
    fun showDefaultToolbar()
    fun finishShopRegistration()
    fun closeScreen(animated: Boolean)
    fun navigateBack()

    /** A screen that handles back itself: true when it took the back. */
    fun interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }
}
