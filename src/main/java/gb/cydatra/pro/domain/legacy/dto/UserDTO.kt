package gb.cydatra.pro.domain.legacy.dto

/**
 * Holds the device IMEI, phone number and shop as plain strings.
 */
data class UserDTO(val imei: String, val phone: String, val shop: String)
