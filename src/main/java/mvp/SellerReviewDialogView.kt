package mvp

import moxy.MvpView

/**
 * The seller review dialog. The presenter's showSuccess and showMessage are what the dialog
 * implements as showMessageAndDismiss and onReviewSent.
 */
interface SellerReviewDialogView : MvpView {
    fun showSuccess(result: String) = showMessageAndDismiss(result)
    fun showMessage(messageId: Int, shouldShow: Boolean) = onReviewSent(messageId, shouldShow)

    fun showMessageAndDismiss(message: String)
    fun onReviewSent(messageId: Int, shouldShow: Boolean)
    fun showError(t: Throwable)
    fun showProgress()
}
