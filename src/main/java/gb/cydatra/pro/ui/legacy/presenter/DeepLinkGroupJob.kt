/*
 * Turns a deep-link group value into a screen and opens it on the presenter's view. invoke maps
 * the string through DeepLinkGroup.fromValue. Some known groups open a fixed screen directly.
 * Others hand their opening step to presenter.checkPromotionAndRunSuspend together with a
 * promotion code. Any other value is looked up as a catalog group code. The presenter's viewState
 * is cast to RootView whenever a screen is shown, so it must implement RootView. flag only affects
 * the new-products case.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.RootView
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.ui.model.DeepLinkGroup
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import kotlinx.coroutines.CoroutineScope

/**
 * ✅ Job для обработки групп
 */
internal class DeepLinkGroupJob(private val value: String, private val presenter: HomePresenter, private val flag: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val group = DeepLinkGroup.fromValue(value)
        
        when (group) {
            // Opens the default category's subgroup marked as coming from a deep link; when no
            // default category loads, nothing is shown.
            DeepLinkGroup.AVOCADO -> {
                val category = presenter.avocadoGroupUseCase.loadDefaultCategoryGroup()
                if (category != null) {
                    val rootView = presenter.viewState as RootView
                    rootView.showCatalogSubGroup(CatalogSubGroupPayload(groupId = category.code, openAvocadoFromDeepLink = true))
                }
                return
            }
            DeepLinkGroup.PROMOTIONS -> {
                // The opening block is passed along with the "ACTIONS_" code. SPECIAL_OFFERS
                // reuses that same code but opens a goods list instead of a subgroup.
                presenter.checkPromotionAndRunSuspend("ACTIONS_") {
                    openPromotions(presenter)
                }
                return
            }
            DeepLinkGroup.NEW_PRODUCT -> {
                presenter.checkPromotionAndRunSuspend("NEWS_") {
                    openNewProducts(flag, presenter)
                }
                return
            }
            DeepLinkGroup.FAVORITES -> {
                presenter.checkPromotionAndRunSuspend("FAVORITES_") {
                    openFavorites(presenter)
                }
                return
            }
            DeepLinkGroup.SPECIAL_OFFERS -> {
                presenter.checkPromotionAndRunSuspend("ACTIONS_") {
                    openSpecialOffers(presenter)
                }
                return
            }
            // Bestsellers opens its goods list directly, with no promotion-code step.
            DeepLinkGroup.BESTSELLERS -> {
                val rootView = presenter.viewState as RootView
                rootView.showGoods(
                    GoodsPayload(
                        goodsFlow = GoodsFlow.Bestsellers,
                        scrollToPromotion = true
                    )
                )
                return
            }
            else -> {
                // Every value not matched above is treated as a group code; an unknown code ends
                // the job without showing anything.
                val targetGroup = presenter.groupByCodeUseCase.findGroup(value) ?: return
                val subgroups = presenter.subGroupsUseCase.loadSubgroups(targetGroup.code)
                
                // A group with subgroups opens the subgroup screen, while a group without any
                // opens its products list keyed by GoodsListIds.subGroupId.
                if (subgroups.isNotEmpty()) {
                    val rootView = presenter.viewState as RootView
                    rootView.showCatalogSubGroup(CatalogSubGroupPayload(groupId = targetGroup.code))
                } else {
                    val rootView = presenter.viewState as RootView
                    rootView.showGoods(
                        GoodsPayload(
                            goodsFlow = GoodsFlow.Products,
                            goodsListId = GoodsListIds.subGroupId(targetGroup.code)
                        )
                    )
                }
            }
        }
    }

    private fun openPromotions(presenter: HomePresenter) {
        val rootView = presenter.viewState as RootView
        rootView.showCatalogSubGroup(CatalogSubGroupPayload(groupId = "ACTIONS_"))
    }

    /**
     * When flag is true, the news goods list opens scrolled to the promotion; when it is false,
     * the "NEWS_" catalog subgroup opens instead.
     */
    private fun openNewProducts(flag: Boolean, presenter: HomePresenter) {
        val rootView = presenter.viewState as RootView
        
        if (flag) {
            rootView.showGoods(
                GoodsPayload(
                    goodsFlow = GoodsFlow.News,
                    scrollToPromotion = true
                )
            )
        } else {
            rootView.showCatalogSubGroup(CatalogSubGroupPayload(groupId = "NEWS_"))
        }
    }

    private fun openFavorites(presenter: HomePresenter) {
        val rootView = presenter.viewState as RootView
        rootView.showGoods(
            GoodsPayload(goodsFlow = GoodsFlow.Favorites)
        )
    }

    private fun openSpecialOffers(presenter: HomePresenter) {
        val rootView = presenter.viewState as RootView
        rootView.showGoods(
            GoodsPayload(goodsFlow = GoodsFlow.Actions, scrollToPromotion = true)
        )
    }
}
