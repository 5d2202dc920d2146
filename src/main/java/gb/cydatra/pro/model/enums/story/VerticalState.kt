/*
 * Parses Cyrillic labels into VerticalState constants with fromString, returning OTHER for
 * anything unmatched, and offers isBeforeText as a shorthand check.
 */
package gb.cydatra.pro.model.enums.story

enum class VerticalState {
    TOP,
    CENTER,
    BOTTOM,
    AFTER_TEXT,
    BEFORE_TEXT,
    OTHER;

    /**
     * Only BEFORE_TEXT returns true; AFTER_TEXT and OTHER both return false.
     */
    fun isBeforeText(): Boolean {
        return this == BEFORE_TEXT
    }

    companion object {
        @JvmStatic
        fun fromString(string: String): VerticalState {
            return when (string) {
                "ПоЦентру" -> CENTER
                "Сверху" -> TOP
                "Снизу" -> BOTTOM
                "ПередТекстом" -> BEFORE_TEXT
                "ПослеТекста" -> AFTER_TEXT
                else -> OTHER
            }
        }
    }
}
