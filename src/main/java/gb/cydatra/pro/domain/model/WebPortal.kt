/*
 * Immutable value pairing a URL and a name with an image URL.
 */
package gb.cydatra.pro.domain.model

data class WebPortal(
    val url: String,
    val name: String,
    val imageUrl: String,
)
