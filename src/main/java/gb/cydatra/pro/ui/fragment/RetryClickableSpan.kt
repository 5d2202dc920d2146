package gb.cydatra.pro.ui.fragment

import ac.AppLogger
import android.view.View
import r8.ClickableLinkSpan

/**
 * The resend link in the timer text. A click asks the presenter to register the shop again, the
 * same as onResendClick.
 */
internal class RetryClickableSpan(color: Int, private val fragment: ConfirmShopRegistrationFragment) : ClickableLinkSpan(false, color) {
    override fun onClick(widget: View) {
        // Redraws the text so the span's pressed state updates.
        widget.invalidate()
        AppLogger.log("onSpanClick")
        fragment.presenter.registerShop()
    }

}
