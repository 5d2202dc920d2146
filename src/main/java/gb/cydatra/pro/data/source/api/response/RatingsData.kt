/*
 * Gson model of the ratings payload, pairing summary info and a rating permission flag with the
 * list of individual reviews.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class RatingsData(
    /**
     * Общая информация
     */
    @SerializedName("ОбщаяИнформация") val generalInfo: GeneralInfo,
    /**
     * Разрешено оценить товар
     */
    @SerializedName("РазрешеноОценитьТовар") val isPriviVo: Boolean,
    /**
     * Массив отзывов
     */
    @SerializedName("Оценки") val ratings: List<Ratings>
)
