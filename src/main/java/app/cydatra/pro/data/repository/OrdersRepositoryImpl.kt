/*
 * Implements the order operations of ShipmentApi on top of SweetLifeApi. Most requests carry the
 * install id, user phone and current shop id, read fresh from the device, user and shop
 * repositories on every call. Each network call runs on dispatcherIo through withContext.
 * Responses whose isSuccess flag is set are turned into domain models by the mapper functions, and
 * others are converted with toApiException and thrown. Unshipped items are also joined with
 * products from the local catalog, and repeated unique ids among them are only logged.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import app.date.formatDateTime
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toCheckEditingOrder
import gb.cydatra.pro.data.mapper.toActionAfterCreatedOrder
import gb.cydatra.pro.data.mapper.toDriver
import gb.cydatra.pro.data.mapper.toOrderItems
import gb.cydatra.pro.data.mapper.toOrderVehicleList
import gb.cydatra.pro.data.mapper.toOrders
import gb.cydatra.pro.data.mapper.toShipmentDates
import gb.cydatra.pro.data.mapper.toUnloadedProduct
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.api.request.CheckEditingOrderRequest
import gb.cydatra.pro.data.source.api.request.DeleteOrderRequest
import gb.cydatra.pro.data.source.api.request.EditOrderRequest
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest
import gb.cydatra.pro.data.source.api.request.OrderDriverRequest
import gb.cydatra.pro.data.source.api.request.OrderHistoryRequest
import gb.cydatra.pro.data.source.api.request.OrderItemsListRequest
import gb.cydatra.pro.data.source.api.request.OrderVehicleListRequest
import gb.cydatra.pro.data.source.api.response.ActionsAfterCreateOrderResponse
import gb.cydatra.pro.data.source.api.response.OrderUnshippedItemsListResponse
import gb.cydatra.pro.domain.model.Driver
import gb.cydatra.pro.domain.model.EditedProduct
import gb.cydatra.pro.domain.model.OrderVehicleList
import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import gb.cydatra.pro.domain.model.CheckEditingOrder
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.Orders
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import gb.cydatra.pro.utils.ErrorLogger
import repository.AppInfo
import repository.CatalogDao2
import repository.ShipmentApi
import repository.ShopApi
import repository.UserApi
import java.util.Date

/**
 * Holds no state of its own besides its collaborators, so every value that identifies the caller
 * comes from the repositories at the moment of the request.
 */
class OrdersRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val databaseRepository: CatalogDao2,
    private val shopRepository: ShopApi
) : ShipmentApi {

    /**
     * These are getters, not stored values, so a shop switch between two calls is seen by the
     * second call. They are read while the request arguments are built, inside the IO context.
     */
    private val installId: String
        get() = deviceRepository.getInstallId()

    private val userPhone: String
        get() = userRepository.phone

    private val shopId: String
        get() = shopRepository.getCurrentShopId()

    /**
     * The badges call is the only one made without install id, phone or shop id, and isSuccess is
     * not checked here. A missing orderCount reaches the caller as null.
     */
    override suspend fun getOrderCount(): Int? = withContext(dispatcherIo) {
        val response = api.getBadges()
        response.orderCount
    }

    /**
     * Follows the same pattern as the other order calls. The request runs off the caller's
     * dispatcher, then the result is either mapped by toOrderItems or thrown as the exception
     * built by toApiException.
     */
    override suspend fun getOrderItemsList(
        orderNoList: List<String>
    ): OrderItems {
        val response = withContext(dispatcherIo) {
            api.getOrderItemsList(installId, userPhone, shopId, OrderItemsListRequest(orderNoList))
        }
        if (response.isSuccess) {
            return response.toOrderItems()
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun deleteOrder(
        orderNoList: List<String>
    ): String {
        val response = withContext(dispatcherIo) {
            api.deleteOrder(installId, userPhone, shopId, DeleteOrderRequest(orderNoList))
        }
        if (response.isSuccess) {
            // On success only the server's message text is returned, not a model.
            return response.message
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun checkEditingOrder(
        orderNoList: List<String>
    ): CheckEditingOrder {
        val response = withContext(dispatcherIo) {
            api.checkEditingOrder(installId, userPhone, shopId, CheckEditingOrderRequest(orderNoList))
        }
        if (response.isSuccess) {
            return response.toCheckEditingOrder()
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    /**
     * Either end of the period may be null and is then sent as null. A non-null bound is formatted
     * by formatDateTime, so a caller can leave the range open on one or both sides.
     */
    override suspend fun getOrderHistory(
        page: Int,
        period: Pair<Date?, Date?>
    ): Orders {
        val response = withContext(dispatcherIo) {
            val request = OrderHistoryRequest(page, startDate = period.first?.formatDateTime(), endDate = period.second?.formatDateTime())
            api.getOrderHistory(installId, userPhone, shopId, request)
        }
        if (response.isSuccess) {
            // History is mapped with toOrders(true), while getOrderList uses the default form of
            // the same mapper.
            return response.toOrders(true)
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun getOrderList(): Orders {
        val response = withContext(dispatcherIo) {
            api.getOrderList(installId, userPhone, shopId)
        }
        if (response.isSuccess) {
            return response.toOrders()
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun editOrder(
        orderNoList: List<String>,
        contractId: String,
        shipmentDate: ShipmentDates.Date?,
        payment: String,
        products: List<EditedProduct>
    ): String {
        val response = withContext(dispatcherIo) {
            // Each edited product is sent as its article, count and forBonuses flag. A null
            // shipment date is sent as null.
            api.editOrder(installId, userPhone, shopId, EditOrderRequest(orderNoList, contractId, shipmentDate?.date, payment, products.map { EditOrderRequest.Product(it.article, it.count, it.forBonuses) }))
        }
        if (response.isSuccess) {
            return response.message
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun getShipmentDates(
        forBonuses: Boolean
    ): ShipmentDates {
        val response = withContext(dispatcherIo) {
            api.getShipmentDates(installId, userPhone, shopId, forBonuses)
        }
        if (response.isSuccess) {
            return response.toShipmentDates()
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    /**
     * This call has no isSuccess branch. The response is used as a list, and each element is
     * mapped on its own, so a failure here is not converted by toApiException.
     */
    override suspend fun getActionsAfterCreateOrder(): List<ActionAfterCreatedOrder> {
        val response = withContext(dispatcherIo) {
            api.getActionsAfterCreateOrder(installId, userPhone, shopId)
        }
        return response.map(ActionsAfterCreateOrderResponse::toActionAfterCreatedOrder)
    }

    /**
     * Builds the unloaded products by matching each server item to a catalog product looked up by
     * its article.
     */
    override suspend fun getUnloadedProducts(): List<UnloadedProduct> {
        val response = withContext(dispatcherIo) {
            api.getUnshippedItemsList(installId, userPhone, shopId)
        }
        if (response.isSuccess) {
            // A null list gives an empty result. Items without an article are dropped by
            // mapNotNull before any catalog lookup is made.
            val unshippedList = response.list.orEmpty().mapNotNull {item ->
                item.article?.let {
                    toUnloadedProduct(item, databaseRepository.getProduct(it))
                }
            }

            // The duplicate check runs only when the server sent a list. With a null list the
            // mapped result is already empty, so there is nothing to check.
            response.list?.let {
                checkDuplicateProducts(unshippedList, it)
            }

            return unshippedList
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun getOrderDriver(
        autoId: String,
        orderNoList: List<String>
    ): Driver {
        val response = withContext(dispatcherIo) {
            api.getOrderDriver(installId, userPhone, shopId, OrderDriverRequest(autoId, orderNoList))
        }
        if (response.isSuccess) {
            // A successful response without a driver gives a default Driver() instead of null.
            return response.driver?.toDriver() ?: Driver()
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    /**
     * bonusCount may be null and is passed into MakeOrderRequest as given. The order is sent
     * together with the shop and user identifiers, like the other calls.
     */
    override suspend fun createOrder(
        shippingDate: String,
        contractLink: String,
        payment: String,
        bonusCount: Int?,
        promoCodeId: String
    ): String {
        val response = withContext(dispatcherIo) {
            api.createOrder(
                installId, userPhone, shopId,
                body = MakeOrderRequest(shippingDate, contractLink, payment, bonusCount, promoCodeId)
            )
        }
        if (response.isSuccess) {
            return response.message
        } else {
            throw response.let({ it.toApiException() })
        }
    }

    override suspend fun getOrderVehicleList(
        autoReference: String,
        orderNoList: List<String>
    ): OrderVehicleList {
        val response = withContext(dispatcherIo) {
            api.getOrderVehicleList(installId, userPhone, shopId, OrderVehicleListRequest(autoReference, orderNoList))
        }
        return if (response.isSuccess) {
            response.toOrderVehicleList()
        } else {
            // The failure is logged with the car reference and shop id before the exception is thrown.
            ErrorLogger.log(SwnnApiException(response.message + " -- " + autoReference + " -- " + shopId))
            throw response.let({ it.toApiException() })
        }
    }

    /**
     * Only logs. Both lists are left unchanged, so getUnloadedProducts still returns any
     * duplicates to its caller.
     */
    private fun checkDuplicateProducts(
        mappedList: List<UnloadedProduct>,
        rawList: List<OrderUnshippedItemsListResponse.Item>
    ) {
        // every product whose uniqueId was already seen earlier in the list
        val uniqueIds = HashSet<Any?>()
        // HashSet.add returns false for a value already in the set, so filterNot keeps every
        // repeat after the first occurrence. For unique ids A, B, A, C, B the first A and first B
        // pass, and the third and fifth items become duplicates. A null uniqueId is treated as a
        // value too, so a second null counts as a duplicate.
        val duplicates = mappedList.filterNot { uniqueIds.add(it.uniqueId) }

        if (duplicates.isNotEmpty()) {
            // The log message includes the duplicates and the whole raw server list, so the mapped
            // result can be compared with what was received.
            ErrorLogger.log(SwnnApiException(
                "SMART-612: OrdersRepository(getUnloadedProducts) повторяющиеся товары: " +
                        "${duplicates.joinToString { it.toString() }}. " +
                        "Весь список(как приходит с бэка): ${rawList.joinToString()}"
            ))
        }
    }
}
