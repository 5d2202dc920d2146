/*
 * Immutable code-and-name pair whose data-class equality and hashCode use both fields.
 */
package gb.cydatra.pro.domain.model.catalog

data class Country(
  val code: Int,
  val name: String,
)
