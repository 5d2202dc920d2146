/*
 * Rating summary with count, average and five integer fields named five through one.
 */
package gb.cydatra.pro.domain.model

data class RatingGeneralInfo(
    val count: Int,
    val average: Float,
    val five: Int,
    val four: Int,
    val three: Int,
    val two: Int,
    val one: Int,
)
