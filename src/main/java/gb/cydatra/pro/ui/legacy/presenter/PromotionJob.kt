/*
 * Opens the promotion products list for a numeric promotion id when the catalog holds that
 * promotion. productId must parse as an Int, or toInt throws; when the use case reports the
 * promotion absent, nothing is shown.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.RootView
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import kotlinx.coroutines.CoroutineScope

/**
 * ✅ Job для обработки промо
 */
internal class PromotionJob(private val productId: String, private val presenter: HomePresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val promoFlag = productId.toInt()
        val exists = presenter.isPromotionInCatalogUseCase.invoke(promoFlag)
        
        if (exists) {
            val rootView = presenter.viewState as RootView
            rootView.showGoods(
                GoodsPayload(GoodsFlow.PromotionProducts(promoFlag), null, false)
            )
        }
    }
}
