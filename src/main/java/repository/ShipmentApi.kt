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
    suspend fun checkDeliveryAvailability(address: String, articles: List<String>): OrderVehicleList

    suspend fun confirmShipment(): Orders

    /**
     * date uses the nested ShipmentDates.Date type, while requestDelivery takes date and time as
     * Strings.
     */
    suspend fun createShipment(articles: List<String>, address: String, date: ShipmentDates.Date?, comment: String, options: List<EditedProduct>): String

    suspend fun estimateDelivery(address: String, articles: List<String>): Driver

    suspend fun loadDeliveryMethods(): List<UnloadedProduct>

    suspend fun loadPickupPoints(): List<ActionAfterCreatedOrder>

    suspend fun loadShipmentCosts(articles: List<String>): String

    suspend fun loadShipmentDates(): Int?

    suspend fun loadShipmentOptions(articles: List<String>): OrderItems

    /**
     * slot is a nullable Integer and accepts null, unlike the int addressId in setShipmentAddress.
     */
    suspend fun requestDelivery(address: String, date: String, time: String, slot: Int?, comment: String): String

    suspend fun selectShipmentOptions(options: List<String>): CheckEditingOrder

    suspend fun setShipmentAddress(addressId: Int, coordinates: Pair<Date?, Date?>): Orders

    suspend fun setShipmentPickup(pickup: Boolean): ShipmentDates
}
