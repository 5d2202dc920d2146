/*
 * Carries a partner code, a partner name and a shop reference; only the code is non-null.
 */
package gb.cydatra.pro.model.dto

data class CompanyRegistrationDTO(
    val partnerCode: Int,
    val partnerName: String?,
    val shopRef: String?,
)
