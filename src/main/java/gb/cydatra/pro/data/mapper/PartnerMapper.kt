package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.shop.Partner
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.pojo.PartnerWithShops
import gb.cydatra.pro.domain.model.shop.Partner as DomainPartner
import gb.cydatra.pro.domain.model.shop.PartnerWithShops as DomainPartnerWithShops

/**
 * Only code, name, logo and order are taken from the partner, and the remaining partner fields are
 * dropped. Each joined shop goes through toShop, keeping the list's order.
 */
fun PartnerWithShops.toDomainPartnerWithShops(): DomainPartnerWithShops {
    return DomainPartnerWithShops(
        code = partner.code,
        name = partner.name,
        logo = partner.logo,
        order = partner.order,
        shops = shops.map { it.toShop() }
    )
}

/**
 * Преобразование partner к partnerEntity
 */
fun Partner.toPartnerEntity() = PartnerEntity(
    code = code,
    name = name,
    logo = logo,
    order = order,
    shareText = shareText,
    demoShopReference = demoShopReference,
    contactEmail = contactEmail,
    toolbarIconUrl = toolbarIconUrl,
    registrationText = registrationText,
    wialonServer = vialonServer,
    belviDorAvailable = isBelviDorAvailable,
    significantEconomyPercent = significantEconomyPercent,
    canRedeemBonuses = canRedeemBonuses
)

/**
 * Демо-магазин партнёра
 */
fun Partner.toDemoShopEntity() = ShopEntity(
    demoShopReference,
    0,
    "Демокаталог",
    "",
    0,
    code,
    false,
    false,
    0.0,
    0.0,
    true
)

fun PartnerEntity.toDomainPartner(): DomainPartner {
    return DomainPartner(
        code = code,
        name = name,
        logo = logo,
        order = order,
        shareText = shareText,
        demoShopReference = demoShopReference,
        contactEmail = contactEmail,
        toolbarIconUrl = toolbarIconUrl,
        registrationText = registrationText,
        wialonServer = wialonServer,
        belviDorAvailable = belviDorAvailable,
        significantEconomyPercent = significantEconomyPercent,
        canRedeemBonuses = canRedeemBonuses
    )
}
