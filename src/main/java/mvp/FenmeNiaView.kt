/*
 * Lists the calls the personal messages screen takes: loading, two kinds of error and the message
 * list.
 */
package mvp

import items.PersonalMessageItem
import moxy.MvpView

/** The old personal messages screen. */
interface FenmeNiaView : MvpView {
    fun showLoading()
    fun showError(e: Throwable)
    fun showApiError(e: Throwable)
    fun showMessages(messages: List<PersonalMessageItem>)
}
