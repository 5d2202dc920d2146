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
    // the old barcode scanner: the cart (with the gifts of the promotion applied), the promotions
    fun openCart(groupId: String?, isRoot: Boolean, openGifts: Boolean, fromGifts: Boolean, cashbackFilter: Boolean)
    fun openPromo()
}
