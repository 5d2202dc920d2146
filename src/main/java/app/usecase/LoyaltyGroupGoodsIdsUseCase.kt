/*
 * Turns the stored loyalty group into a goods-list sub-group id, looked up on the injected IO
 * dispatcher.
 */
package app.usecase

import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.exception.LoyaltyGroupNotFoundOrEmptyException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class LoyaltyGroupGoodsIdsUseCase(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend operator fun invoke() = withContext(dispatcherIo) {
          // A missing group and a group whose count is 0 or less both end in
          // LoyaltyGroupNotFoundOrEmptyException; otherwise group.code goes to
          // GoodsListIds.subGroupId.
          databaseRepository.getLoyaltyGroup()
            ?.takeIf { it.count > 0 }
            ?.let { group -> GoodsListIds.subGroupId(group.code) }
          ?: throw LoyaltyGroupNotFoundOrEmptyException()
    }
}
