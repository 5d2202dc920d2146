/*
 * Holds a promotion's title, description and banner, all as strings.
 */
package gb.cydatra.pro.domain.model.catalog

data class PromotionInfo(
    val description: String,
    val title: String,
    val banner: String
)
