/*
 * Gson data model for the bonus history reply: a nullable list of credit and debit entries plus a
 * visibility flag, all read under the Cyrillic keys inside "Data".
 */
package gb.cydatra.pro.data.source.api.response.loyaltysystem

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetLoyaltyBonusesHistoryResponse(
    @SerializedName("Data")
    val data: BonusesHistory?
) : BaseResponse() {

    data class BonusesHistory(
        @SerializedName("НачислениеСписанияБонусов")
        val bonusesHistory: List<BonusHistoryItem>?,
        @SerializedName("ПоказатьКнопку")
        val isButtonVisible: Boolean?
    ) {
        /**
         * Date stays a raw string, so any parsing or formatting happens wherever it is used.
         */
        data class BonusHistoryItem(
            @SerializedName("Дата")
            val date: String?,
            @SerializedName("Описание")
            val description: String?,
            @SerializedName("КоличествоБонусов")
            val bonusesAmount: Int?
        )
    }
}
