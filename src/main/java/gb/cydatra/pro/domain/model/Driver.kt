/*
 * Describes a driver; every field has a default, so Driver() yields blank strings and a zero
 * rating and count.
 */
package gb.cydatra.pro.domain.model

data class Driver(
    val autoId: String = "",
    val driverId: String = "",
    val fullName: String = "",
    val description: String = "",
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val phone: String = "",
    val imageUrl: String = ""
)
