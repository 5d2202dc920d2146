/*
 * Describes a JSON reply that Gson maps onto Kotlin properties through the Cyrillic keys in each
 * SerializedName annotation, so renaming a property leaves parsing intact but changing a key
 * string does not. The top level holds a shop id, Wialon token and server address, plus a list of
 * Delivery entries.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check each value before use.
 */
data class OrderVehicleListResponse(
    @SerializedName("Магазин") val shopId: String?,
    @SerializedName("Токен") val wialonToken: String?,
    @SerializedName("ПутьКСерверуВиалон") val wialonAddress: String?,
    @SerializedName("Доставки") val deliveryList: ArrayList<Delivery>?
) : BaseResponse() {

    /**
     * Each Delivery pairs one vehicle and driver with rating, phone, tracking keys, default
     * coordinates and its orders.
     */
    data class Delivery(
        @SerializedName("Автомобиль") val autoReference: String?,
        @SerializedName("Водитель") val driverReference: String?,
        @SerializedName("ФИО") val fullName: String?,
        @SerializedName("Описание") val description: String?,
        @SerializedName("Рейтинг") val rating: Float?,
        @SerializedName("КоличествоОценок") val reviewCount: Int?,
        @SerializedName("Телефон") val phone: String?,
        @SerializedName("ИдТахографа") val wialonKey: String?,
        @SerializedName("ШиротаПоУмолчанию") val defaultLatitude: Float?,
        @SerializedName("ДолготаПоУмолчанию") val defaultLongitude: Float?,
        @SerializedName("ТекущийАвтомобиль") val isCurrentAuto: Boolean?,
        @SerializedName("ДатаОтгрузки") val shippingDate: String?,
        @SerializedName("Фото") val imageUrl: String?,
        @SerializedName("СписокЗаказов") val orders: List<String>?,
        @SerializedName("КоличествоТоваров") val productsCount: Int?,
        @SerializedName("Ключ") val carOnlineKey: String?,
        @SerializedName("GpsПровайдерСЖ") val ownGpsProvider: Boolean?
    )
}
