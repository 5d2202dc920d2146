/*
 * A span for a clickable text run: a tap runs the given lambda, and the run is drawn in the given
 * color on a transparent background, underlined only when requested.
 */
package app.navigation2

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableColorSpan(
    private val underlined: Boolean,
    private val color: Int,
    private val clickListener: () -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) = this.clickListener()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = this.color
        ds.bgColor = Color.TRANSPARENT
        ds.isUnderlineText = this.underlined
    }
}
