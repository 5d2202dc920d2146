/*
 * Records the dialog's calls as commands. The interface's showSuccess and showMessage reach these
 * through its defaults. Progress is kept and replayed to a later view, while the message,
 * review-sent and error calls run once each.
 */
package mvp

class SellerReviewDialogViewState : CommandViewState<SellerReviewDialogView>(), SellerReviewDialogView {
    override fun showMessageAndDismiss(message: String) =
        command("showMessageAndDismiss", once = true) { it.showMessageAndDismiss(message) }
    override fun onReviewSent(messageId: Int, shouldShow: Boolean) =
        command("onReviewSent", once = true) { it.onReviewSent(messageId, shouldShow) }
    override fun showError(t: Throwable) = command("showError", once = true) { it.showError(t) }
    override fun showProgress() = command("showProgress") { it.showProgress() }
}
