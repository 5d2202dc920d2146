package gb.cydatra.pro.domain.model.auth

/**
 * Черновик данных о магазине при регистрации
 */
data class RegisterShopDraft(
    val phoneNumber: String,
    val shopName: String,
    val inn: String,
    val shopCode: String,
    val isPrivacyPolicyChecked: Boolean,
    val isPersonalDataChecked: Boolean,
    val isInfoChecked: Boolean,
)
