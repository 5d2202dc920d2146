/*
 * Holds one immutable partner record made of strings, integers and flags, all required and
 * non-null.
 */
package gb.cydatra.pro.data.source.database.entity.shop

/**
 * As a data class, its equality, hashCode and copy use all thirteen constructor properties, so
 * records that differ in any field are unequal.
 */
data class PartnerEntity(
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
