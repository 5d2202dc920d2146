/*
 * Gson parses this shipment date and contract payload; Data holds the default date, the date
 * choices, the contracts and the closed-contract prompt, all nullable so missing keys parse as
 * null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class ShipmentDatesResponse(
    @SerializedName("Data") val data: Data?,
    @SerializedName("Caption") val caption: String?,
) : BaseResponse() {

    data class Data(
        @SerializedName("ПоУмолчанию") val defaultDate: String?,
        @SerializedName("Дата") val dateList: List<String>?,
        @SerializedName("Договоры") val contractList: List<Contract>?,
        @SerializedName("ПриВыбореЗакрытогоДоговора") val alert: ClosedContractAlert?,
    )

    data class Contract(
        @SerializedName("Ссылка") val id: String?,
        @SerializedName("Наименование") val name: String?,
        @SerializedName("Закрыт") val isClosed: Boolean?,
        @SerializedName("ТипыОплаты") val paymentTypes: List<String>?,
        @SerializedName("ПоУмолчанию") val byDefault: Boolean?,
    )

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor for Gson to
     * use, and these texts remain when their keys are absent.
     */
    data class ClosedContractAlert(
        @SerializedName("Заголовок") val title: String? = "Вы действительно хотите выбрать ЗАКРЫТЫЙ договор?",
        @SerializedName("КнопкаОК") val btnOk: String? = "Да",
        @SerializedName("КнопкаОтмена") val btnCancel: String? = "Нет",
    )
}
