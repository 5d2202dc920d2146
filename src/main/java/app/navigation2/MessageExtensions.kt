package app.navigation2

import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.QuotedMessage

fun Message.toQuotedMessage(): QuotedMessage =
    QuotedMessage(
        this.id,
        this.text,
        this.senderId,
    )

fun ChangedMessage.composeWithMessage(message: Message): Message =
    message.copy(
        id = this.messageId,
        text = this.text,
    )
