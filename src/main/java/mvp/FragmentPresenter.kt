package mvp

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.model.params.GoodsListSource
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload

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
    // the old cart: the catalog (its gifts), the order history, an info page, a call, the goods' card, the bottom
    // navigation, the cart cleared, the catalog with the cart's filter, the scanner, the search, the order checkout
    fun openCatalog(groupId: String?, isRoot: Boolean, openGifts: Boolean, fromGifts: Boolean, cashbackFilter: Boolean)
    fun openOrdersHistory()
    fun openInfoPage(pageId: Int, title: String)
    fun callPhone(name: String, position: String, phone: String)
    fun openProduct(vendorCode: String, rawId: String, section: GoodSection, isBonus: Boolean, hasSimilarGoods: Boolean, hasAnalog: Boolean)
    fun setBottomNavigationVisibility(visibility: Int)
    fun clearCartConfirmed()
    fun openCatalogFiltered(ids: gb.cydatra.pro.domain.model.GoodsListIds, orSearch: Boolean, fromCart: Boolean, estimate: Boolean)
    fun openCamera()
    fun openSearch()
    fun openMakeOrder()
    // the login and shop registration steps (ui.legacy): the registration with the data the login
    // found, the support, the host's numbered screen (2: the registration), its progress, the back key
    fun openShopRegistration(data: gb.cydatra.pro.domain.model.ShopRegistrationData, isRegister: Boolean)
    fun showSupport()
    fun openScreen(screen: Int)
    fun setProgressVisible(visible: Boolean)
    fun setBackPressListener(listener: gb.cydatra.pro.ui.activity.HomeActivity.BackPressListener?)
    fun onDialogDismissed()

    // The older main tab (ui.screen.main.MainFragment) calls these on its host.
    fun loadData()
    fun loadInitialData()
    fun openSection(section: Int)
    fun onPermissionGranted()
    fun setVisibilityState(visibility: Int)
    fun setRefreshing(refreshing: Boolean)
    fun onTabSelected(index: Int)
    fun openBrands(brandId: Int, brandName: String)
    fun openCart()
    fun onBlockOpened()
    fun setHeaderTitle(title: String)
    fun setHeaderSubtitle(subtitle: String)
    fun connectUs()
    fun onWidgetTitleClicked()
    fun onWidgetOpened()
    fun showLoading()
    fun hideLoading()
    fun openGoodsList(ids: GoodsListIds, orderType: CatalogFilter.OrderType?, forBonuses: Boolean, source: GoodsListSource)
    fun openCatalogSection(id: String, name: String, section: GoodSection, forBonuses: Boolean, fromPromo: Boolean, fromSearch: Boolean)
    fun openPartnerInfo(payload: PartnerInfoPayload)
    fun openWebPage(title: String?, url: String?)
    fun reportProblem()
    fun setOnBackPressedListener(listener: OnBackPressedListener?)
    fun setTitle(title: String)
    fun showNewShopToolbar()
    fun showDefaultToolbar()
    fun finishShopRegistration()
    fun closeScreen(animated: Boolean)
    fun navigateBack()
    // The old select shop list's calls: open a shop, the list's life, no shop to show.
    fun openShop(shop: gb.cydatra.pro.model.database.dbo.Shop)
    fun onScreenCreated()
    fun onScreenStarted()
    fun onScreenStopped()
    fun showNoShops(show: Boolean)

    // The oldest version's profile (ui.fragment.ProfileFragment): its message, the host's refresh and
    // numbered state, the balance, reports, payments, settings and profile editor, the shared text, and
    // the presenter's rules, notifications, privacy policy, EULA and app rating pages.
    fun refresh()
    fun showMessage(type: Int, message: String)
    fun onReportsOpened()
    fun onPaymentsOpened()
    fun openSettings()
    fun openPaymentHistory()
    fun onBalanceClick()
    fun shareText(text: String)
    fun setState(state: Int)
    fun openProfileEditor()
    fun showRules()
    fun showNotifications()
    fun showPrivacyPolicy()
    fun showEula()
    fun showRateApp()

    /** A screen that handles back itself: true when it took the back. */
    fun interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }
    // the oldest login (ui.fragment): the host's input locked while the login goes on
    fun setInputEnabled(enabled: Boolean)
}
