/*
 * Turns a textual vertical placement into a position value, or OTHER when it is unknown.
 */
package gb.cydatra.pro.domain.model.story

enum class VerticalStoryPageState {
    TOP,
    CENTER,
    BOTTOM,
    AFTER_TEXT,
    BEFORE_TEXT,
    OTHER;
    /**
     * True only for BEFORE_TEXT; AFTER_TEXT and every other value give false.
     */
    val isBeforeText
        get() = this == BEFORE_TEXT

    companion object {
        @JvmStatic
        fun fromString(str: String?): VerticalStoryPageState {
            // Null or unmatched text returns OTHER, so isBeforeText is then false.
            return when (str) {
                "Сверху" -> TOP
                "ПоЦентру" -> CENTER
                "Снизу" -> BOTTOM
                "ПередТекстом" -> BEFORE_TEXT
                "ПослеТекста" -> AFTER_TEXT
                else -> OTHER
            }
        }
    }
}
