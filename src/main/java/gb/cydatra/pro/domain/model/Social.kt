/*
 * Immutable data holder pairing a link URL with display text, an image URL and a flag.
 */
package gb.cydatra.pro.domain.model

data class Social(
    val url: String,
    val representation: String,
    val showAlways: Boolean,
    val imageUrl: String
)
