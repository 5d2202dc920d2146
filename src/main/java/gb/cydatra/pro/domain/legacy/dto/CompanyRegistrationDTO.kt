package gb.cydatra.pro.domain.legacy.dto

/**
 * Carries a partner code with an optional partner name and shop reference.
 */
data class CompanyRegistrationDTO(
    val partnerCode: Int,
    val partnerName: String?,
    val shopRef: String?
)
