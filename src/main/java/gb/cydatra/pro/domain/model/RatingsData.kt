/*
 * Bundles the general rating info, the canPriviVo flag and the list of ratings into one immutable
 * value.
 */
package gb.cydatra.pro.domain.model

data class RatingsData(
    val generalInfo: RatingGeneralInfo,
    val canPriviVo: Boolean,
    val ratings: List<Rating>,
)
