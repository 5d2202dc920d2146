package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.model.database.dbo.PersonalMessage
import gb.cydatra.pro.ui.model.PersonalMessageUiModel

/**
 * The message's reference and content URL identify it on the screen.
 */
fun PersonalMessage.toUiModel() = PersonalMessageUiModel(
    reference = reference,
    contentUrl = contentUrl,
    date = date,
    isUnread = isUnread,
    title = title
)
