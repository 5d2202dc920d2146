package gb.cydatra.pro.model

import gb.cydatra.pro.model.api.SwnnApi
import gb.cydatra.pro.model.api.exception.SwnnApiException
import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.model.database.DatabaseRepository
import gb.cydatra.pro.model.dto.UserDTO
import io.reactivex.Single

/**
 * The old unloaded products list's orders: the shop's unshipped products from the backend, each
 * with its goods in the shop's catalog (its cart record and favourite mark) where the catalog holds its article.
 */
class OrderInteractor(private val api: SwnnApi, private val databaseRepository: DatabaseRepository) {

    fun getUnloadedProducts(userInfo: UserDTO): Single<List<OrderProduct>> =
        api.getOrderUnshippedList(userInfo.imei, userInfo.phone, userInfo.shop).map { response ->
            if (!response.isSuccess) throw SwnnApiException(response.message).setCode(response.errorCode)
            response.list.orEmpty().map { item ->
                with(item) { OrderProduct(shippingDate, article, nomenclature, unit, price, countOrder, cost, countRealisation, countConfirmed, photo) }
                    .also { it.goods = loadGoods(userInfo, it) }
            }
        }

    /**
     * The product again after the cart was synced: a copy with its goods as the catalog holds them now (the row takes
     * its cart count and favourite mark from it).
     */
    fun sendProduct(userInfo: UserDTO, product: OrderProduct): Single<OrderProduct> =
        Single.fromCallable { product.copy().also { it.goods = loadGoods(userInfo, product) } }

    private fun loadGoods(userInfo: UserDTO, product: OrderProduct) =
        product.article?.let { databaseRepository.loadGood(userInfo.shop, it) }
}
