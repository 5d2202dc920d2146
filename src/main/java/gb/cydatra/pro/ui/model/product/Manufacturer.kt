/*
 * Holds a manufacturer's numeric code and name, compared by value.
 */
package gb.cydatra.pro.ui.model.product

data class Manufacturer(
    val code: Int,
    val name: String
)
