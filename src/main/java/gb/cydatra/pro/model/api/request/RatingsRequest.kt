/*
 * Request body asking for one page of an item's ratings, with sort and photo options.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Given only a code, it asks for page 1 with 20 ratings, empty sort fields and no photo filter.
 */
data class RatingsRequest(
    @SerializedName("Артикул") private val code: String,
    @SerializedName("НомерСтраницы") private var page: Int = 1,
    @SerializedName("ОценокНаСтранице") private val ratingsOnPage: Int = 20,
    @SerializedName("ПолеСортировки") private val field: String = "",
    @SerializedName("НаправлениеСортировкиЗапроса") private val direction: String = "",
    @SerializedName("ТолькоСФото") private val onlyWithPhoto: Boolean = false
)
