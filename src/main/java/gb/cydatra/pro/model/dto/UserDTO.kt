/*
 * Bundles a user's IMEI, phone and shop, all non-null.
 */
package gb.cydatra.pro.model.dto

data class UserDTO(
    val imei: String,
    val phone: String,
    val shop: String,
)
