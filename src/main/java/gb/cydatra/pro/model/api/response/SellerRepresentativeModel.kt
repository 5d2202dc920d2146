/*
 * Holds a seller representative as Gson maps it from API JSON; all properties are nullable, so an
 * absent key just leaves that property null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only the SerializedName strings bind to JSON; the Kotlin property names can change freely.
 */
data class SellerRepresentativeModel(
        @SerializedName("ФизЛицо")
        val reference: String?,
        @SerializedName("ФИО")
        val fullName: String?,
        @SerializedName("Магазин")
        val shopReference: String?,
        @SerializedName("Рейтинг")
        val rating: Float?,
        @SerializedName("КоличествоОценок")
        val reviewCount: Int?,
        @SerializedName("Описание")
        val description: String?,
        @SerializedName("Телефон")
        val phone: String?,
        @SerializedName("Почта")
        val email: String?,
        @SerializedName("Сортировка")
        val sorting: Int?,
        @SerializedName("РазрешеноСМС")
        val isAllowedSMS: Boolean?) {
}
