/*
 * Dialog types for the contact screen; Review holds a rating and typed text, which start at 0 and
 * empty.
 */
package ui.contactus2

import gb.cydatra.pro.domain.model.contactus.ContactUs
import gb.cydatra.pro.ui.model.dialog.DialogType

sealed class ContactUsDialogType : DialogType {

    data class Review(
        val person: ContactUs.Person,
        val rating: Int = 0,
        val input: String = ""
    ) : ContactUsDialogType()

    data class Contact(
        val person: ContactUs.Person
    ) : ContactUsDialogType()
}
