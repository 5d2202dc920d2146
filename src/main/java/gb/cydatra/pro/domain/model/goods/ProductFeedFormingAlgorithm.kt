/*
 * Maps feed-forming algorithm codes, carried as strings, to enum constants and falls back to
 * UNKNOWN for anything it does not recognise.
 */
package gb.cydatra.pro.domain.model.goods

enum class ProductFeedFormingAlgorithm(val value: String) {
    PROMO(value = "Спецпредложения"),
    TREND(value = "ВТренде"),
    NEW(value = "Новинки"),
    AVOCADO(value = "Авокадо"),
    FAVORITES(value = "Избранное"),
    BONUS(value = "ПотратитьБонусы"),
    FAVORITE_BRANDS(value = "ЛюбимыеБренды"),
    UNKNOWN(value = "Unknown");

    companion object {
        /**
         * Matches value exactly and is case-sensitive; null or unlisted input yields UNKNOWN.
         */
        fun fromValue(value: String?) = entries.find { it.value == value } ?: UNKNOWN
    }
}
