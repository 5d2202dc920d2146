/*
 * Clickable agreement span that redraws its widget and forwards each tap to the presenter's
 * onLoginHintClick.
 */
package gb.cydatra.pro.ui.legacy.fragment

import android.view.View
import spans.ClickableLinkSpan

class TermsClickSpan(color: Int, private val fragment: LoginFragment) : ClickableLinkSpan(false, color) {
    override fun onClick(widget: View) {
        widget.invalidate()
        fragment.presenter.onLoginHintClick()
    }
}
