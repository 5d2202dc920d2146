/*
 * Gson model for a product-feeds response: a list of feeds, each with name, product count, forming
 * algorithm and product articles; any missing JSON key leaves its field null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ProductFeedsResponse(
	@SerializedName("Data")
	val data: List<ProductFeed>?
) : BaseResponse() {

	data class ProductFeed(
		@SerializedName("НазваниеЛенты")
		val feedName: String?,

		@SerializedName("КоличествоТоваров")
		val productsCount: Long?,

		@SerializedName("АлгоритмФормирования")
		val formingAlgorithm: String?,

		@SerializedName("МассивТоваров")
		val products: List<Product?>?
	) {
		/**
		 * Both the products list and its entries may be null, so readers must skip nulls before
		 * taking an article.
		 */
		data class Product(
			@SerializedName("Артикул")
			val article: String?
		)
	}
}
