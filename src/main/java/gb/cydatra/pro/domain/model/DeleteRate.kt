/*
 * Pairs a message with a caption as plain strings.
 */
package gb.cydatra.pro.domain.model

data class DeleteRate(val message: String, val caption: String)
