/*
 * Models user input as a single event type: a button click carrying its button data and id.
 */
package app.mainscreen

import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonData
import app.mvi.UiEvent

sealed class MainInfoEvent : UiEvent {
    data class ButtonClick(val data: MainInfoButtonData, val buttonId: String) : MainInfoEvent()
}
