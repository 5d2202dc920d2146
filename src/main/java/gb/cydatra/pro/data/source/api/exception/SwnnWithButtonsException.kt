/*
 * Data class pairing an API error message with optional response buttons, which stay mutable after
 * construction, as a kind of SwnnApiException.
 */
package gb.cydatra.pro.data.source.api.exception

import gb.cydatra.pro.data.source.api.response.buttons.ResponseButtons

data class SwnnWithButtonsException(
    override val message: String,
    var responseButtons: ResponseButtons? = null,
) : SwnnApiException(message)
