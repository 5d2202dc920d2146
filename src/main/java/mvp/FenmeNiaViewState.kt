/*
 * Records each FenmeNiaView call as a command. Loading and the message list keep only their latest
 * call and replay it to a view that attaches later; both errors run once.
 */
package mvp

import items.PersonalMessageItem

class FenmeNiaViewState : CommandViewState<FenmeNiaView>(), FenmeNiaView {
    override fun showLoading() = command("showLoading") { it.showLoading() }
    override fun showError(e: Throwable) = command("showError", once = true) { it.showError(e) }
    override fun showApiError(e: Throwable) = command("showApiError", once = true) { it.showApiError(e) }
    override fun showMessages(messages: List<PersonalMessageItem>) = command("showMessages") { it.showMessages(messages) }
}
