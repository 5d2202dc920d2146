/*
 * Holds the text to share; because shareText has a default, the class can be built with no
 * arguments.
 */
package gb.cydatra.pro.domain.model

data class ShareAppInfo(
    val shareText: String = "",
)
