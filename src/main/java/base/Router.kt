package base

import gb.cydatra.pro.model.modelInterfaces.FilterModel
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.model.params.GoodsListSource

/**
 * The old screens' router (the host activity, see BaseFragment.router): the filter screens it opens
 * and the steps back. Nothing in the program implements it.
 */
interface Router {
    fun openBrandFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openCategoryGroupFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openCountryFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openManufacturerFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openProductTypeFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openPromotionFilter(available: List<FilterModel>, checked: List<FilterModel>, fromCart: Boolean)
    fun openHistoryPeriodChooser(fromCart: Boolean)
    fun openGoodsList(ids: GoodsListIds?, title: String?, fromCart: Boolean, source: GoodsListSource)
    /** Leaves the current screen. */
    fun exit()
    /** Goes back one screen on the router's stack. */
    fun back()
    /** The shop registration (ui.legacy RegistrationShopFragment): its back key, and its close. */
    fun setBackHandler(handler: gb.cydatra.pro.ui.activity.HomeActivity.BackPressListener?)
    fun closeRegistration()
}
