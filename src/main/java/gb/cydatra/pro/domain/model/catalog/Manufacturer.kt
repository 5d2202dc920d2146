/*
 * Pairs a manufacturer's integer code with its display name.
 */
package gb.cydatra.pro.domain.model.catalog

data class Manufacturer(
    val code: Int,
    val name: String
)
