/*
 * Gson login payload mapping Cyrillic JSON keys onto shop code, name, INN and reference fields.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only haveShops is nullable, so an absent key leaves it null.
 */
data class LoginData(
    @SerializedName(value = "КодТТ")
    val shopCode: String,
    @SerializedName(value = "Наименование")
    val shopName: String,
    @SerializedName(value = "ИНН")
    val inn: String,
    @SerializedName(value = "guidМагазина")
    val shopRef: String,
    @SerializedName(value = "ЕстьРегистрация")
    val haveShops: Boolean?
)
