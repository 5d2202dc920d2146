/*
 * Maps a shipment-dates reply for Gson: a BaseResponse subclass wrapping one Data payload of
 * default date, selectable dates, contracts and closed-contract prompt text. Cyrillic JSON keys
 * bind via SerializedName; every property is nullable, so absent keys parse as null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ShipmentDatesResponse(
    @SerializedName("Data") val data: Data?,
) : BaseResponse() {

    data class Data(
        @SerializedName("ПоУмолчанию") val defaultDate: Date?,
        @SerializedName("Дата") val dates: List<Date>?,
        @SerializedName("Договоры") val contracts: List<Contract>?,
        @SerializedName("ПриВыбореЗакрытогоДоговора") val closedContractSelectedAlert: ClosedContractSelectedAlert?,
    )

    data class Date(
        @SerializedName("Дата") val date: String?,
        @SerializedName("Представление") val representation: String?,
        @SerializedName("Комментарий") val comment: String?,
    )

    data class Contract(
        @SerializedName("Ссылка") val id: String?,
        @SerializedName("Наименование") val name: String?,
        @SerializedName("Закрыт") val isClosed: Boolean?,
        @SerializedName("ТипыОплаты") val paymentTypes: List<String>?,
        @SerializedName("ПоУмолчанию") val byDefault: Boolean?,
    )

    /**
     * With every parameter defaulted, Kotlin emits a no-arg constructor, letting Gson keep these
     * texts when keys are absent; explicit JSON nulls still override them.
     */
    data class ClosedContractSelectedAlert(
        @SerializedName("Заголовок") val title: String? = "Вы действительно хотите выбрать ЗАКРЫТЫЙ договор?",
        @SerializedName("КнопкаОК") val btnOk: String? = "Да",
        @SerializedName("КнопкаОтмена") val btnCancel: String? = "Нет",
    )
}
