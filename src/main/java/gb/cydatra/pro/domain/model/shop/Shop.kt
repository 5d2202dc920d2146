package gb.cydatra.pro.domain.model.shop

/**
 * The data class representing "Магазин"
 *
 * @property shopId Shop unique id.
 * @property name Shop name.
 * @property email Shop e-mail address.
 * @property partnerCode Partner code.
 * @property latitude Shop location latitude.
 * @property longitude Shop location longitude.
 * @property isDemo True if the shop is under demo mode.
 * @property partner Instance of "Партнер" data class.
 */
data class Shop(
    val shopId: String,
    val agentCode: Int,
    val name: String,
    val email: String,
    val code: Int,
    val partnerCode: Int,
    val isAvocado: Boolean,
    val isAnalogsAvailable: Boolean,
    val latitude: Double,
    val longitude: Double,
    val isDemo: Boolean,
    val partner: Partner?
)
