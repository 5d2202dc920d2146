package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.model.database.dbo.PersonalMessage
import gb.cydatra.pro.ui.model.PersonalMessageUiModel

/**
 * The UI id is taken from reference, not from a field named id.
 */
fun PersonalMessage.toUiModel() = PersonalMessageUiModel(
    id = reference,
    imageUrl = contentUrl,
    date = date,
    isUnread = isUnread,
    title = title
)
