package promotion

import repository.PagedListApi

/**
 * Whether the promotion with this code is stored in the current shop's catalog (the promotion
 * repository looks it up in the local database; no request is made).
 */
class GetPromotionInCatalogUseCase(private val promotionRepository: PagedListApi) {

    suspend operator fun invoke(promotionCode: Int): Boolean =
        promotionRepository.isPromotionInCatalog(promotionCode)
}
