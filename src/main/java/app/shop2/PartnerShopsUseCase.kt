package app.shop2

import gb.cydatra.pro.domain.model.shop.PartnerWithShops
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

// Without showDemoAlone every demo shop is dropped; with it, a demo shop stays only
// when it is the partner's single shop. Partners left without shops are dropped,
// partners with only a demo shop go last, then partners are sorted by order.
class PartnerShopsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    suspend fun getPartnersWithShops(showDemoAlone: Boolean = false): List<PartnerWithShops> =
        withContext(dispatcherDefault) {
            val partners = shopRepository.getPartnersWithShops()
            val filtered = if (showDemoAlone) {
                partners.map { partner ->
                    if (partner.shops.size > 1) {
                        partner.copy(shops = partner.shops.filterNot { it.isDemo })
                    } else {
                        // A single shop is kept whether or not it is a demo.
                        partner.copy(shops = partner.shops)
                    }
                }
            } else {
                partners.map { partner ->
                    partner.copy(shops = partner.shops.filter { !it.isDemo })
                }
            }
            // Partners left empty by the filters go here, e.g. a demo-only partner when
            // showDemoAlone is false.
            filtered
                .filter {
                    it.shops.isNotEmpty()
                }
                .sortedWith(
                    OrderComparator(
                        HasOnlyDemoComparator()
                    )
                )
        }
}
