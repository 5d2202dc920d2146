/*
 * Immutable code-and-name pair whose data-class equality compares both fields.
 */
package gb.cydatra.pro.domain.model.catalog

data class Brand(
  val code: Int,
  val name: String,
)
