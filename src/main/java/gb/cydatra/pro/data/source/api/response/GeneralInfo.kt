/*
 * Gson model for rating statistics: total count, average and counts per star from five down to
 * one, plus a helper that snaps the average to half stars.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GeneralInfo(
    @SerializedName("КоличествоОценок") val count: Int,
    @SerializedName("СредняяОценка") val average: Float,
    @SerializedName("ОценокПять") val five:Int,
    @SerializedName("ОценокЧетыре") val four:Int,
    @SerializedName("ОценокТри") val three:Int,
    @SerializedName("ОценокДва") val two:Int,
    @SerializedName("ОценокОдин") val one:Int,
){

    // Rounds the average rating to the nearest half star.
    fun starsRound(): Float {
        // toInt truncates toward zero, so 3.6 gives 3.0 and a fraction of 0.6.
        val integerStars = average.toInt().toFloat()
        // The ranges share their ends and the first match wins, so 0.25 stays whole and 0.75 gives
        // a half; 3.6 becomes 3.5, while a negative or NaN average reaches else.
        return when {
            (average - integerStars) in 0.0F..0.25F -> {
                integerStars
            }

            (average - integerStars) in 0.25F..0.75F -> {
                integerStars + 0.5F
            }

            (average - integerStars) in 0.75F..1.0F -> {
                integerStars + 1.0F
            }

            else -> 0.0F
        }
    }

}
