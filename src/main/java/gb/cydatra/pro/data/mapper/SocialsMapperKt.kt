/*
 * Maps the socials response to web portal links, one per entry.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetSocialsResponse
import gb.cydatra.pro.domain.model.WebPortal

fun GetSocialsResponse.Social.toWebPortal(): WebPortal {
    return WebPortal(
        url = url.orEmpty(),
        name = name.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
    )
}

/**
 * A missing data block or socials list gives an empty list.
 */
fun GetSocialsResponse.toWebPortals(): List<WebPortal> {
    return data?.socials?.map { it.toWebPortal() }.orEmpty()
}
