/*
 * Wraps the review list with general info and a flag, each read from its own Cyrillic JSON key.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class RatingsData(
    @field:SerializedName(value = "ОбщаяИнформация")
    val generalInfo: GeneralInfo,
    @field:SerializedName(value = "РазрешеноОценитьТовар")
    val isPriviVo: Boolean,
    @field:SerializedName(value = "Оценки")
    val ratings: List<Ratings>
)
