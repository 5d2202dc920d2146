/*
 * Gson model of a reply that pairs a shop identifier with a nested Driver object and inherits the
 * BaseResponse fields.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class OrderDriverResponse(
    @SerializedName("Магазин") val shopId: String?,
    @SerializedName("Водитель") val driver: Driver?
) : BaseResponse() {
    /**
     * All fields are nullable; Gson reads rating as a Float and reviewCount as an Int, so both
     * keys must hold JSON numbers.
     */
    data class Driver(
        @SerializedName("Автомобиль") val autoId: String?,
        @SerializedName("Водитель") val driverId: String?,
        @SerializedName("ФИО") val fullName: String?,
        @SerializedName("Описание") val description: String?,
        @SerializedName("Рейтинг") val rating: Float?,
        @SerializedName("КоличествоОценок") val reviewCount: Int?,
        @SerializedName("Телефон") val phone: String?,
        @SerializedName("Фото") val imageUrl: String?
    )
}
