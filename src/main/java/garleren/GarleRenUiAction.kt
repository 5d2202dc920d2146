package garleren

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget

/** Taps on the avocado club's screen, handled by GarleRenViewModel. */
sealed class GarleRenUiAction : UiAction {
    data class SectionClick(val section: AvocadoSection) : GarleRenUiAction()
    data class WidgetClick(val widget: AvocadoWidget) : GarleRenUiAction()
}
