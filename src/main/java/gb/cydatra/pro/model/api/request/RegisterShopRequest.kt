/*
 * Holds the data sent to register a shop; Gson writes each property under the JSON key in its
 * @SerializedName annotation, not under its Kotlin name.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class RegisterShopRequest(
    @SerializedName("IMEI") val imei: String,
    @SerializedName("Телефон") val phone: String,
    @SerializedName("ИНН") val inn: String,
    @SerializedName("КодТТ") val shopCode: String,
    @SerializedName("НаименованиеМагазина") val shopName: String,
    @SerializedName("ТипОС") val osType: String?,
    @SerializedName("Версия") val appVersionCode: Int?,
    @SerializedName("ОС") val osVersion: String?,
    @SerializedName("Модель") val deviceModel: String?,
    @SerializedName("ИсточникПолученияКонтрагента") val contractorSource: String?,
    @SerializedName("ССайта") val isFromSite: Boolean? = false,
    @SerializedName("GUIDМагазина") val shopGuid: String?,
    @SerializedName("КодПартнера") val partnerCode: Int?,
    @SerializedName("Почта") val email: String?
)
