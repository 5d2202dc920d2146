package textstyle

/** The font settings that the server sends for a block of text. */
interface TextStyle {
    val isTextBold: Boolean
    val isTextItalic: Boolean
    val textFont: String
}
