/*
 * Events the view model emits once each for this screen; the fragment's handleUiEvent maps every
 * subclass to closing, navigation or an alert.
 */
package myrate

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.Rating

sealed class MyRateEvent : UiEvent2() {

    data object CloseScreen :  MyRateEvent()

    data class OnPhotoClick(val photos: List<PhotoWithPreview>, val position: Int) : MyRateEvent()

    data class OpenEditRate(val rating: Rating) : MyRateEvent()

    data class ShowErrorAlert(val e: Throwable) : MyRateEvent()

    data class ShowSuccessAlert(val msg: String, val caption: String) : MyRateEvent()
}
