/*
 * Turns a textual horizontal placement into one of four positions, or OTHER when it is not
 * recognised.
 */
package gb.cydatra.pro.domain.model.story

enum class HorizontalStoryPageState {
    START,
    CENTER,
    END,
    MATCH_PARENT,
    OTHER;

    companion object {
        @JvmStatic
        fun fromString(str: String?): HorizontalStoryPageState {
            // Exact match only; null or unknown text falls through to OTHER.
            return when (str) {
                "Лево" -> START
                "ПоЦентру" -> CENTER
                "Право" -> END
                "ПоШиринеСтраницы" -> MATCH_PARENT
                else -> OTHER
            }
        }
    }
}
