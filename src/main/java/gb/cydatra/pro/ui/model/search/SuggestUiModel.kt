/*
 * Models one search suggestion as one of three sealed cases: a product with its prices and image,
 * a related query, or Gap.
 */
package gb.cydatra.pro.ui.model.search

sealed class SuggestUiModel {

	data class Product(
		val id: String,
		val article: String,
		val name: String,
		val price: Double,
		val priceWithSale: Double,
		val unit: String,
		val imageUrl: String
	) : SuggestUiModel()

	data class RelatedQuery(
		val name: String,
		val originalQuery: String
	): SuggestUiModel()

	object Gap: SuggestUiModel()
}
