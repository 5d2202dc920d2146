/*
 * Turns Cyrillic labels into StoryType constants with fromString; only the four listed strings map
 * to BOTTOM, CENTER, TOP or WITHOUT_TEXT.
 */
package gb.cydatra.pro.model.enums.story

enum class StoryType {
    BOTTOM,
    CENTER,
    TOP,
    WITHOUT_TEXT,
    OTHER;

    companion object {
        @JvmStatic
        fun fromString(string: String): StoryType {
            // Each label is distinct, so branch order does not matter, and unknown input yields
            // OTHER.
            return when (string) {
                "ШаблонЗаголовокПоЦентруТекстПоЦентру" -> CENTER
                "ШаблонЗаголовокСнизуТекстСнизу" -> BOTTOM
                "ШаблонЗаголовокСверхуТекстСверху" -> TOP
                "ШаблонПодложкаБезНаложенияТекста" -> WITHOUT_TEXT
                else -> OTHER
            }
        }
    }
}
