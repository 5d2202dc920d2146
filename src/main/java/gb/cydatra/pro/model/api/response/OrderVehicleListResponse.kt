/*
 * Gson fills this reply with a list of deliveries, each tied to a vehicle and a driver. Alongside
 * the list it carries shop, token and Wialon server values shared by all entries. Every field is
 * nullable, so any key missing from the JSON stays null and callers must check it before use.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class OrderVehicleListResponse(

		@SerializedName("Магазин") val shopId: String?,

		@SerializedName("Токен") val wialonToken: String?,

		@SerializedName("ПутьКСерверуВиалон") val wialonAddress: String?,

		@SerializedName("Доставки") val deliveryList: ArrayList<Delivery>?
) : BaseResponse() {
	/**
	 * Each delivery carries its own wialonKey and default coordinates, while the token and server
	 * address live only on the outer response, so both levels are needed to locate a vehicle.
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
