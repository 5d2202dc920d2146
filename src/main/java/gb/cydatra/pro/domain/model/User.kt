/*
 * Immutable data holder that groups three strings: imei, phone and shopId.
 */
package gb.cydatra.pro.domain.model

data class User(
    val imei: String,
    val phone: String,
    val shopId: String
)
