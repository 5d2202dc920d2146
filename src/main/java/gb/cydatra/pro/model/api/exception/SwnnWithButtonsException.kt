/*
 * Adds optional response buttons, null by default, to the message.
 */
package gb.cydatra.pro.model.api.exception

import gb.cydatra.pro.model.api.response.buttons.ResponseButtons

data class SwnnWithButtonsException(override val message: String, var responseButtons: ResponseButtons? = null) : SwnnApiException(message)
