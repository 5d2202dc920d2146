/*
 * Carries the four text fields of RegisterShopDraft, without its three boolean flags.
 */
package gb.cydatra.pro.domain.model.auth

data class RegistrationData(
    val phoneNumber: String,
    val shopName: String,
    val inn: String,
    val shopCode: String,
)
