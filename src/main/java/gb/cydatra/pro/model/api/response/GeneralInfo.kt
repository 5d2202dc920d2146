/*
 * Gson model of rating statistics, with the average and a count per star value, plus a helper that
 * snaps the average to a half-star step.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GeneralInfo(
    @SerializedName("КоличествоОценок")
    val count: Int,

    @SerializedName("СредняяОценка")
    val average: Float,

    @SerializedName("ОценокПять")
    val five: Int,

    @SerializedName("ОценокЧетыре")
    val four: Int,

    @SerializedName("ОценокТри")
    val three: Int,

    @SerializedName("ОценокДва")
    val two: Int,

    @SerializedName("ОценокОдин")
    val one: Int
) {
    // Rounds the average rating to the nearest half star
    fun starsRound(): Float {
        // toInt truncates toward zero, so 3.3 gives 3 and leaves a fraction of 0.3.
        val valueFraction = average.toInt()
        // Ranges are tried in order, so a fraction of exactly 0.25 rounds down and exactly 0.75
        // gives +0.5. For example, 3.3 becomes 3.5. A negative average or NaN falls to else and
        // returns 0.
        val valueResult = when(val rounded = average - valueFraction) {
            in 0.00f..0.25f -> {
                valueFraction.toFloat()
            }
            in 0.25f..0.75f -> {
                valueFraction.toFloat() + 0.5f
            }
            in 0.75f..1.00f -> {
                valueFraction.toFloat() + 1.0f
            }
            else -> 0.00f
        }
        return valueResult
    }
}
