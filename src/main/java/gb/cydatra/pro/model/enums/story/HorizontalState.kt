/*
 * Converts Cyrillic labels into HorizontalState constants through fromString, falling back to
 * OTHER for unmatched text.
 */
package gb.cydatra.pro.model.enums.story

enum class HorizontalState {
    START,
    CENTER,
    END,
    MATCH_PARENT,
    OTHER;

    companion object {
        @JvmStatic
        fun fromString(string: String): HorizontalState {
            // Exact match only: four labels map to constants, everything else to OTHER.
            return when (string) {
                "Лево" -> START
                "ПоШиринеСтраницы" -> MATCH_PARENT
                "ПоЦентру" -> CENTER
                "Право" -> END
                else -> OTHER
            }
        }
    }
}
