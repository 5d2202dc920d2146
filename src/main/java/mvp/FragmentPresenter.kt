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
}
