/*
 * Immutable snapshot of the contact screen: a loading flag plus optional contact data, placeholder
 * and dialog, all empty by default.
 */
package contactus

import app.mvi.UiState
import gb.cydatra.pro.domain.model.contactus.ContactUs
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class ContactUsUiState(
    val isLoading: Boolean = false,
    val contactUs: ContactUs? = null,
    val placeholder: Placeholder? = null,
    val dialog: Dialog? = null,
) : UiState
