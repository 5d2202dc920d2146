/*
 * Models the JSON body of the loyalty header reply for Gson. An outer wrapper holds a nullable
 * "Data" object, which nests the header info and, inside that, a banner. Gson fills each property
 * from the JSON key in its SerializedName annotation, so renaming a Kotlin property is harmless,
 * but changing an annotation string silently breaks that field's mapping. Every property is
 * nullable, so callers must handle a missing key as null.
 */
package gb.cydatra.pro.data.source.api.response.loyaltysystem

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * Extends BaseResponse, so any fields declared there are parsed alongside data. Data is null when
 * the "Data" key is missing or null in the payload.
 */
data class GetLoyaltyHeaderResponse(
    @SerializedName("Data")
    val data: HeaderInfo?
) : BaseResponse() {
    /**
     * Counts arrive as Int? and the enabled flag as Boolean?, so a missing key reads as null
     * rather than 0 or false, and each caller picks its own default.
     */
    data class HeaderInfo(
        @SerializedName("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e\u0411\u0430\u043b\u043b\u043e\u0432")
        val bonusesAmount: Int?,

        @SerializedName("URL\u041f\u0440\u0430\u0432\u0438\u043b\u0430")
        val rulesUrl: String?,

        @SerializedName("URL\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435")
        val moreInfoUrl: String?,

        @SerializedName("\u0421\u0438\u0441\u0442\u0435\u043c\u0430\u041b\u043e\u044f\u043b\u044c\u043d\u043e\u0441\u0442\u0438\u0412\u043a\u043b\u044e\u0447\u0435\u043d\u0430")
        val isLoyaltyAvailable: Boolean?,

        @SerializedName("\u0422\u0435\u043a\u0441\u0442\u041e\u0448\u0438\u0431\u043a\u0438")
        val errorText: String?,

        @SerializedName("\u0411\u0430\u043d\u043d\u0435\u0440\u041b\u043e\u044f\u043b\u044c\u043d\u043e\u0441\u0442\u0438")
        val banner: Banner?,

        @SerializedName("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e\u0417\u0430\u0434\u0430\u043d\u0438\u0439")
        val assignmentsAmount: Int?
    ) {
        /**
         * All banner values, including backgroundColorHex, stay raw strings; nothing here parses
         * the colour or checks the URL.
         */
        data class Banner(
            @SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430")
            val title: String?,

            @SerializedName("\u0422\u0435\u043a\u0441\u0442\u041e\u0441\u043e\u0431\u043e\u0433\u043e\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430")
            val tag: String?,

            @SerializedName("\u0422\u0435\u043a\u0441\u0442\u0411\u0430\u043d\u043d\u0435\u0440\u0430")
            val body: String?,

            @SerializedName("URL\u0411\u0430\u043d\u043d\u0435\u0440\u0430")
            val image: String?,

            @SerializedName("\u0424\u043e\u043d\u0411\u0430\u043d\u043d\u0435\u0440\u0430")
            val backgroundColorHex: String?,

            @SerializedName("\u0418\u043a\u043e\u043d\u043a\u0430\u0411\u0430\u043d\u043d\u0435\u0440\u0430")
            val icon: String?
        )
    }
}
