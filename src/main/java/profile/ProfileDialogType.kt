/*
 * Profile dialog kinds, each a stateless singleton told apart only by its type.
 */
package profile

import gb.cydatra.pro.ui.model.dialog.DialogType

sealed class ProfileDialogType() : DialogType {
    object Confirmation: ProfileDialogType()
    object Notice: ProfileDialogType()
    object ActionConfirmation:  ProfileDialogType()

}
