/*
 * Converts the delivery-list API response into domain models, replacing each missing field with an
 * empty or zero default so that the domain types hold no nulls.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.OrderVehicleListResponse
import gb.cydatra.pro.domain.model.Delivery
import gb.cydatra.pro.domain.model.OrderVehicleList

/**
 * A missing rating becomes 0.0f, counts become 0 and missing coordinates become 0.0, so a caller
 * cannot tell an absent coordinate from a real zero one.
 */
fun OrderVehicleListResponse.Delivery.toDelivery() = Delivery(
    autoReference = autoReference.orEmpty(),
    driverReference = driverReference.orEmpty(),
    fullName = fullName.orEmpty(),
    description = description.orEmpty(),
    rating = rating ?: .0f,
    reviewCount = reviewCount ?: 0,
    phone = phone.orEmpty(),
    wialonKey = wialonKey.orEmpty(),
    defaultLatitude = defaultLatitude?.toDouble() ?: 0.0,
    defaultLongitude = defaultLongitude?.toDouble() ?: 0.0,
    shippingDate = shippingDate.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    orders = orders.orEmpty(),
    productsCount = productsCount ?: 0,
    ownGpsProvider = ownGpsProvider ?: false,
)

/**
 * A null delivery list yields an empty list, not null.
 */
fun OrderVehicleListResponse.toOrderVehicleList() = OrderVehicleList(
    wialonToken = wialonToken.orEmpty(),
    deliveries = deliveryList?.map { it.toDelivery() }.orEmpty(),
)
