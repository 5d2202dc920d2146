/*
 * Builds PartnerInfo from the partner-contacts response, where a missing data object or any
 * missing field within it gives empty strings and lists. Private factories named like the domain
 * types convert contacts, socials and the site entry.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetPartnerContactsResponse
import gb.cydatra.pro.domain.model.PartnerContact
import gb.cydatra.pro.domain.model.PartnerInfo
import gb.cydatra.pro.domain.model.Social

fun GetPartnerContactsResponse.toPartnerInfo(): PartnerInfo {
    val data = this.data
    return PartnerInfo(
        name = data?.partnerInfo?.name.orEmpty(),
        logo = data?.partnerInfo?.logo.orEmpty(),
        description = data?.partnerInfo?.description.orEmpty(),
        contacts = data?.contacts?.map { PartnerContact(it) }.orEmpty(),
        socials = data?.socials?.map { Social(it) }.orEmpty().filter { it.showAlways },
        site = data?.site?.let { Social(it) }?.takeIf { it.showAlways }
    )
}

private fun PartnerContact(contact: GetPartnerContactsResponse.Contact) = PartnerContact(
    fio = contact.fio.orEmpty(),
    mail = contact.mail.orEmpty(),
    phone = contact.phone.orEmpty(),
    position = contact.position.orEmpty()
)

private fun Social(social: GetPartnerContactsResponse.Social) = Social(
    url = social.url.orEmpty(),
    representation = social.representation.orEmpty(),
    showAlways = social.showAlways ?: false,
    imageUrl = social.imageUrl.orEmpty()
)

/**
 * Mirrors the social converter field by field, so the site is shown through the same Social type.
 */
private fun Social(site: GetPartnerContactsResponse.Site) = Social(
    url = site.url.orEmpty(),
    representation = site.representation.orEmpty(),
    showAlways = site.showAlways ?: false,
    imageUrl = site.imageUrl.orEmpty()
)
