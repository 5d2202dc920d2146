/*
 * Maps the points-for-redeem reply for Gson into a nullable Data object with bonus counts and an
 * enough-bonuses flag, each read from its annotated key.
 */
package gb.cydatra.pro.data.source.api.response.loyaltysystem

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetPointsForRedeemResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {
    /**
     * The three counts are stored as received; nothing here checks that availableBonuses fits
     * within totalBonuses or that the flag matches them.
     */
    data class Data(
        @SerializedName("\u0412\u0441\u0435\u0433\u043e\u0411\u043e\u043d\u0443\u0441\u043e\u0432")
        val totalBonuses: Int?,

        @SerializedName("\u0422\u043e\u0432\u0430\u0440\u043e\u0432\u0417\u0430\u0411\u043e\u043d\u0443\u0441\u044b")
        val goodsForBonuses: Int?,

        @SerializedName("\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u043e\u041a\u0421\u043f\u0438\u0441\u0430\u043d\u0438\u044e")
        val availableBonuses: Int?,

        @SerializedName("\u0411\u043e\u043d\u0443\u0441\u043e\u0432\u0414\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e")
        val isBonusesEnough: Boolean?
    )
}
