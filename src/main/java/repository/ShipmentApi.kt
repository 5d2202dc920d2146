package repository

import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import gb.cydatra.pro.domain.model.CheckEditingOrder
import gb.cydatra.pro.domain.model.Driver
import gb.cydatra.pro.domain.model.EditedProduct
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.OrderVehicleList
import gb.cydatra.pro.domain.model.Orders
import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import java.util.Date

/**
 * The orders of the shop. Kotlin, so that the suspending calls keep the result types that
 * their callers read.
 */
interface ShipmentApi {
    suspend fun getOrderVehicleList(autoReference: String, orderNoList: List<String>): OrderVehicleList

    suspend fun getOrderList(): Orders

    /**
     * shipmentDate uses the nested ShipmentDates.Date type, while createOrder takes shippingDate
     * as a String.
     */
    suspend fun editOrder(orderNoList: List<String>, contractId: String, shipmentDate: ShipmentDates.Date?, payment: String, products: List<EditedProduct>): String

    suspend fun getOrderDriver(autoId: String, orderNoList: List<String>): Driver

    suspend fun getUnloadedProducts(): List<UnloadedProduct>

    suspend fun getActionsAfterCreateOrder(): List<ActionAfterCreatedOrder>

    suspend fun deleteOrder(orderNoList: List<String>): String

    suspend fun getOrderCount(): Int?

    suspend fun getOrderItemsList(orderNoList: List<String>): OrderItems

    /**
     * bonusCount is a nullable Integer and accepts null, unlike the int page in getOrderHistory.
     */
    suspend fun createOrder(shippingDate: String, contractLink: String, payment: String, bonusCount: Int?, promoCodeId: String): String

    suspend fun checkEditingOrder(orderNoList: List<String>): CheckEditingOrder

    suspend fun getOrderHistory(page: Int, period: Pair<Date?, Date?>): Orders

    suspend fun getShipmentDates(forBonuses: Boolean): ShipmentDates
}
