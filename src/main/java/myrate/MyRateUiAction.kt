package myrate

import app.mvi.UiEvent

/** What the user does on the own-rating sheet: back, edit, delete, open a photo (its index). */
sealed class MyRateUiAction : UiEvent {
    data object BackClick : MyRateUiAction()
    data object EditClick : MyRateUiAction()
    data object DeleteClick : MyRateUiAction()
    data class PhotoClick(val position: Int) : MyRateUiAction()
}
