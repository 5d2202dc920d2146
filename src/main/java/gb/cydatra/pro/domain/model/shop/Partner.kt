/*
 * Immutable partner record combining display text, contact and server strings, feature flags and
 * an integer economy percent, without a shop list.
 */
package gb.cydatra.pro.domain.model.shop

data class Partner(
    val code: Int,
    val name: String,
    val logo: String,
    val order: Int,
    val shareText: String,
    val demoShopReference: String,
    val contactEmail: String,
    val toolbarIconUrl: String,
    val registrationText: String,
    val wialonServer: String,
    val belviDorAvailable: Boolean,
    val significantEconomyPercent: Int,
    val canRedeemBonuses: Boolean,
)
