/*
 * Gson maps a contact-us response whose payload is a list of named tables, each holding raw JSON,
 * and the nested classes give the row shapes used by this response type. Every property is
 * nullable because Gson sets missing keys to null without Kotlin's null checks.
 */
package gb.cydatra.pro.data.source.api.response.contactus

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GetContactUsResponse(
    @SerializedName("Data")
    val data: List<Table>?,
) : BaseResponse() {
    /**
     * The row data stays an untyped JsonElement, so its shape is not fixed by this class.
     */
    data class Table(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: JsonElement?,
    )

    data class WebElement(
        @SerializedName("УРЛ")
        val url: String?,
        @SerializedName("Представление")
        val name: String?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?
    )

    /**
     * Gson matches the serialized names, and the default enum adapter yields null for an unknown
     * value.
     */
    enum class ParityOfWeek {
        @SerializedName("Четная")
        EVEN,

        @SerializedName("Нечетная")
        ODD,
    }

    data class Settings(
        @SerializedName("ЧетностьТекущейНедели")
        val parityOfCurrentWeek: ParityOfWeek?,
    )

    data class Person(
        @SerializedName("ФизЛицо")
        val id: String?,
        @SerializedName("ФИО")
        val name: String?,
        @SerializedName("Описание")
        val description: String?,
        @SerializedName("Магазин")
        val shopId: String?,
        @SerializedName("Рейтинг")
        val rating: Float?,
        @SerializedName("КоличествоОценок")
        val reviewsCount: Int?,
        @SerializedName("Телефон")
        val phone: String?,
        @SerializedName("Почта")
        val email: String?,
        @SerializedName("Сортировка")
        val sort: Int?,
        @SerializedName("РазрешеноСМС")
        val smsAllowed: Boolean?,
        @SerializedName("Фото")
        val photoUrl: String?
    )

    /**
     * The id reads the same JSON key as Person.id, and the week parity uses the same enum as
     * Settings.
     */
    data class Route(
        @SerializedName("ФизЛицо")
        val id: String?,
        @SerializedName("ДеньНедели")
        val dayOfWeek: Int?,
        @SerializedName("ЧетностьНедели")
        val parityOfWeek: ParityOfWeek?
    )
}
