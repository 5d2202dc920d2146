/*
 * Holds the club screen's state: separate loading flags for the section buttons and the widgets,
 * their lists, and an optional placeholder. The defaults describe the state before anything loads.
 */
package garleren

import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.ui.model.Placeholder
import app.mvi.UiState

data class GarleRenUiState(
  val isLoading     : Boolean                 = true,
  val widgetsAreLoading: Boolean              = true,
  val buttons       : List<AvocadoSection>    = emptyList(),
  val widgets       : List<AvocadoWidget>     = emptyList(),
  val placeholder   : Placeholder?            = null
) : UiState
