/*
 * Holds the content and styling for one block as TextStyle and TextFormat, with the private
 * alignment string exposed only through getTextAlignment.
 */
package gb.cydatra.pro.domain.model.maininfo

import textstyle.TextFormat
import textstyle.TextStyle

data class MainInfoBlockData(
    val photoUrl: String,
    val text: String,
    val textColor: String,
    val textSize: Int,
    override val isTextBold: Boolean,
    override val isTextItalic: Boolean,
    val isTextUnderline: Boolean,
    override val textFont: String,
    private val textAlignment: String,
    val blockMarginTop: Int

) : TextStyle, TextFormat  {

    /**
     * Returns the stored alignment string unchanged.
     */
    override fun getTextAlignment(): String {
        return textAlignment
    }

}
