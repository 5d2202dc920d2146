/*
 * Bundles a delivery's driver, contact, rating, default coordinates, shipping and order details
 * into one value.
 */
package gb.cydatra.pro.domain.model

/**
 * Only isSelected, hasError and gps can change after construction; they start as false, false and
 * null.
 */
data class Delivery(
    val autoReference: String,
    val driverReference: String,
    val fullName: String,
    val description: String,
    val rating: Float,
    val reviewCount: Int,
    val phone: String,
    val wialonKey: String,
    val defaultLatitude: Double,
    val defaultLongitude: Double,
    val shippingDate: String,
    val imageUrl: String,
    val orders: List<String>,
    val productsCount: Int,
    val ownGpsProvider: Boolean,
    var isSelected: Boolean = false,
    var hasError: Boolean = false,
    var gps: CarGps? = null
)
