/*
 * Pairs a photo string with its preview string, both required and non-null.
 */
package gb.cydatra.pro.domain.model

data class RatingPhotosContainer(
    val photo: String,
    val preview: String
)
