/*
 * Describes one main-info button: its text and its styling, border and fill colours, what a tap
 * does (action type, URL or menu item), an id and a list of articles.
 */
package gb.cydatra.pro.domain.model.maininfo

import textstyle.TextStyle

/**
 * Only bold, italic and font override TextStyle members, so this button can be passed wherever a
 * TextStyle is expected.
 */
data class MainInfoButtonData(
    val text: String,
    val textColor: String,
    val textSize: Int,
    override val isTextBold: Boolean,
    override val isTextItalic: Boolean,
    val isTextUnderline: Boolean,
    override val textFont: String,
    val borderColor: String,
    val borderWidth: Int,
    val buttonAction: MainInfoButtonActionType,
    val buttonUrl: String,
    val menuItem: MainInfoMenuActionType,
    val buttonColor: String,
    val id: String,
    val articles: List<String>
) : TextStyle
