/*
 * A link span that, when tapped, redraws its widget, logs the click and asks the fragment's
 * presenter to register the shop again.
 */
package gb.cydatra.pro.ui.fragment

import android.view.View
import spans.ClickableLinkSpan
import timber.log.Timber

internal class RetryClickableSpan(color: Int, private val fragment: ConfirmShopRegistrationFragment) : ClickableLinkSpan(false, color) {
    override fun onClick(widget: View) {
        widget.invalidate()
        Timber.d("onSpanClick")
        fragment.presenter.registerShop()
    }

}
