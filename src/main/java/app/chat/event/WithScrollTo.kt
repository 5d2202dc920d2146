/*
 * Pairs a target message with fake and isUp flags, both defaulting to false.
 */
package app.chat.event

import gb.smartchat.library.entity.Message

internal data class WithScrollTo(
    val message: Message,
    val fake: Boolean = false,
    val isUp: Boolean = false
)
