/*
 * Gson body asking for one page of ratings for an article, with paging, sorting and photo-filter
 * options.
 */
package gb.cydatra.pro.data.source.api.request.ratings

import com.google.gson.annotations.SerializedName

data class GetRatingsRequest(
    @SerializedName("Артикул")
    private val article: String,
    @SerializedName("НомерСтраницы")
    private var page: Int = 1,
    @SerializedName("ОценокНаСтранице")
    private val ratingsOnPage: Int = 20,
    @SerializedName("ПолеСортировки")
    private val field: String = "",
    @SerializedName("НаправлениеСортировкиЗапроса")
    private val direction: String = "",
    @SerializedName("ТолькоСФото")
    private val onlyWithPhoto: Boolean = false
)
