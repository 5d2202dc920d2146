/*
 * Sealed set of two singleton dialog kinds, so a when over them needs no else branch.
 */
package refundrequests.components

import gb.cydatra.pro.ui.model.dialog.DialogType

internal sealed class RefundRequestDialogType: DialogType {
    data object DeleteRequestDialog: RefundRequestDialogType()
    data object BelviDorRequestInfoDialog: RefundRequestDialogType()
}
