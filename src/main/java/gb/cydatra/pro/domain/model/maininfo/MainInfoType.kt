/*
 * Turns a Cyrillic label into how main info is presented: full screen, one of two bottom-sheet
 * variants, or OTHER.
 */
package gb.cydatra.pro.domain.model.maininfo

enum class MainInfoType {
    TYPE_FULL_SCREEN,
    TYPE_BOTTOM_SHEET,
    TYPE_BOTTOM_SHEET_BLOCKED,
    OTHER;

    companion object {

        /**
         * A null or unlisted label gives OTHER rather than an exception, so every input maps to a
         * value.
         */
        @JvmStatic
        fun fromString(string: String?): MainInfoType =
            when(string) {
                "ПолныйЭкран"                       -> TYPE_FULL_SCREEN
                "НижнийЛист"                        -> TYPE_BOTTOM_SHEET
                "НижнийЛистБезСмахивания"           -> TYPE_BOTTOM_SHEET_BLOCKED
                else                                -> OTHER
            }
    }
}
