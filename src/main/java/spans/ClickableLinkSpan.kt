package spans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link in a text: drawn in [color],
 * underlined or not, with no tap background; a subclass says what a tap does.
 */
abstract class ClickableLinkSpan(private val underlined: Boolean, private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.bgColor = Color.TRANSPARENT
        ds.isUnderlineText = underlined
    }
}
