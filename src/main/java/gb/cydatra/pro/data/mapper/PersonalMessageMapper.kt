/*
 * Maps personal messages and the unread-badge count from API responses to domain models. Missing
 * strings become empty strings, missing flags become false and a missing count becomes 0.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.fenmenia.GetMessagesBadgeCountResponse
import gb.cydatra.pro.data.source.api.response.fenmenia.PersonalMessage
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage as DomainPersonalMessage
import gb.cydatra.pro.domain.model.fenmenia.FenmeNiaBadgeCount

fun PersonalMessage.toDomainPersonalMessage() = DomainPersonalMessage(
    id = id?: "",
    date = date?: "",
    iconUrl = iconUrl?: "",
    isPopup = isPopup?: false,
    shortDescription = shortDescription?: "",
    contentUrl = contentUrl?: "",
    isUnread = isUnread?: false,
    title = title?: "",
    number = number?: ""
)

fun GetMessagesBadgeCountResponse.toFenmeNiaBadgeCount(): FenmeNiaBadgeCount {
    return FenmeNiaBadgeCount(
        count = count?: 0
    )
}

/**
 * A null list gives an empty list, so callers always get a non-null result.
 */
fun List<PersonalMessage>?.toDomainFenmeNia() =
    this?.map { it.toDomainPersonalMessage() }.orEmpty()
