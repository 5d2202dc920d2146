package app.screen

import gb.cydatra.pro.domain.model.catalog.PromotionInfo
import repository.PagedListApi

/** The goods screen's promotion header: the promotion's title, description and banner by its code. */
class GoodsScreenDependency(private val promotionRepository: PagedListApi) {

    suspend operator fun invoke(promotionCode: Int): PromotionInfo = promotionRepository.getPromotion(promotionCode)
}
