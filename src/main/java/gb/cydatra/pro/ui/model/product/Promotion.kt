/*
 * Holds a promotion's numeric code, name and image string, compared by value.
 */
package gb.cydatra.pro.ui.model.product

data class Promotion(
    val code: Int,
    val name: String,
    val image: String
)
