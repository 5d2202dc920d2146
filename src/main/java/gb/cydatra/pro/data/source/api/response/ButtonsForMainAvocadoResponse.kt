package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps a BaseResponse envelope whose Data array lists buttons. data is null when the key is
 * missing, and the success and error fields come from the base class.
 */
data class ButtonsForMainAvocadoResponse(
    @SerializedName(value = "Data")
    val data: List<Button>?,
) : BaseResponse() {

    /**
     * Each button carries a Type, two image URLs, a list of article strings, bonus and assignment
     * counts, and a description. All of them are nullable.
     */
    data class Button(

        @SerializedName(value = "Тип")
        val type: Type?,

        @SerializedName(value = "URLКартинки")
        val imageUrl: String?,

        @SerializedName(value = "URLБольшойКартинки")
        val largeImageUrl: String?,

        @SerializedName(value = "МассивАртикулов")
        val articles: List<String>?,

        @SerializedName(value = "КоличествоБонусов")
        val bonusesAmount: Int?,

        @SerializedName(value = "КоличествоЗаданий")
        val assignmentsAmount: Int?,

        @SerializedName(value = "Описание")
        val description: String?,
    ) {

        /**
         * Constants match their Cyrillic SerializedName values, not their Kotlin names. A type
         * string that matches none of the four names becomes null through Gson's enum adapter
         * instead of raising an error.
         */
        enum class Type {
            @SerializedName("Лояльность")
            LOYALTY,

            @SerializedName("КлубАвокадо")
            AVOCADO_CLUB,

            @SerializedName("АкцииДняСмартПро")
            PROMOTIONS_SMART_PRO,

            @SerializedName("АкцииДня")
            PROMOTIONS,
        }
    }
}
