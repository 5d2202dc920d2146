/*
 * One partner contact as four required strings, none with a default.
 */
package gb.cydatra.pro.domain.model

data class PartnerContact(
    val fio: String,
    val mail: String,
    val phone: String,
    val position: String
)
