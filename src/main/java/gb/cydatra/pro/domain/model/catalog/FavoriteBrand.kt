/*
 * Immutable favorite-brand record holding a shopId and separate code and brandCode fields.
 */
package gb.cydatra.pro.domain.model.catalog

data class FavoriteBrand(
  val code: Int,
  val shopId: String,
  val name: String,
  val imageUrl: String,
  val rating: Int,
  val brandCode: Int,
  val count: Int,
)
