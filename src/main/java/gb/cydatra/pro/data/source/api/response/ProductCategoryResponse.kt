/*
 * Maps a product category's code and article from JSON.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ProductCategoryResponse (
    @SerializedName("Код") val code: String?,
    @SerializedName("Артикул") val article: String?
    ) {

    companion object {
        /**
         * Compile-time name of the category table.
         */
        const val TABLE_NAME = "КатегорииТоваров"
    }
}
