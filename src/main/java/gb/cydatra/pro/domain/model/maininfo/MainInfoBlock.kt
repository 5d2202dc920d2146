/*
 * Describes one content block and works out its layout margins from its type string, so a photo
 * block gets no horizontal margin and an indent block gets a data-driven bottom margin.
 */
package gb.cydatra.pro.domain.model.maininfo

import extensions.orZero

data class MainInfoBlock(
    val position: Int,
    val type: String,
    val data: MainInfoBlockData?
) {

    val marginBottom: Int
        get() {

            // Types are compared by exact string equality, so any unmatched type, including
            // TYPE_TEXT, gets the text margin of 24.
            return when (type) {
                TYPE_INDENT -> {
                    // An indent block uses its data's top margin as its bottom margin.
                    data?.blockMarginTop.orZero()
                }
                TYPE_PHOTO -> {
                    MARGIN_BOTTOM_PHOTO
                }
                else -> {
                    MARGIN_BOTTOM_TEXT
                }
            }

        }

    val marginHorizontal: Int
        get() = if (type == TYPE_PHOTO) 0 else MARGIN_HORIZONTAL

    companion object {

        const val TYPE_TEXT = "Текст"
        const val TYPE_PHOTO = "Фото"
        const val TYPE_INDENT = "Отступ"
        const val MARGIN_BOTTOM_TEXT = 24
        const val MARGIN_BOTTOM_PHOTO = 32
        const val MARGIN_HORIZONTAL = 12

    }

}
