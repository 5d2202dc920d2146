package app.mainscreen

import android.graphics.Typeface
import android.view.View
import gb.cydatra.pro.R
import textstyle.TextFormat
import textstyle.TextStyle

/** The app's font for the server's font name ("Medium", "Bold", "Black", "Light"; anything else is regular). */
fun TextStyle.fontId(): Int = when (textFont) {
    "Medium" -> R.font.gerbera_medium
    "Bold" -> R.font.gerbera_bold
    "Black" -> R.font.gerbera_black
    "Light" -> R.font.gerbera_light
    else -> R.font.gerbera_regular
}

/** The Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) of the bold and italic flags. */
fun TextStyle.textStyle(): Int =
    (if (isTextBold) Typeface.BOLD else 0) or (if (isTextItalic) Typeface.ITALIC else 0)

/** The view's text alignment for the server's value ("Лево", "ПоЦентру", "Право"). */
fun TextFormat.viewTextAlignment(): Int = when (textAlignment) {
    "ПоЦентру" -> View.TEXT_ALIGNMENT_CENTER
    "Право" -> View.TEXT_ALIGNMENT_VIEW_END
    else -> View.TEXT_ALIGNMENT_VIEW_START
}
