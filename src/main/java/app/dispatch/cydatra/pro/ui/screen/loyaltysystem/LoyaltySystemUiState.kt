/*
 * Immutable screen state for the loyalty screen. It combines header data, the selected tab, a
 * substate for each tab, credentials, a loading flag, and an optional placeholder and dialog. Each
 * tab's substate pairs its list with a sealed loading state, so first loads are told apart from
 * later work.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import gb.cydatra.pro.domain.model.ApiCredentials
import gb.cydatra.pro.domain.model.loyaltysystem.BonusHistoryItem
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import app.mvi.UiState

/**
 * A fresh instance opens on the assignments tab with both tab substates in Loading and no header,
 * credentials, placeholder or dialog.
 */
data class LoyaltySystemUiState(
    val headerInfo: LoyaltyHeaderInfo? = null,
    val selectedTab: LoyaltySystemTab = LoyaltySystemTab.ASSIGNMENTS,
    val assignmentsState: AssignmentsState = AssignmentsState(),
    val historyState: HistoryState = HistoryState(),
    val apiCredentials: ApiCredentials? = null,
    val isLoading: Boolean = false,
    val placeholder: Placeholder? = null,
    val dialog: Dialog? = null
) : UiState {

    data class AssignmentsState(
        val loadingState: AssignmentsLoadingState = AssignmentsLoadingState.Loading,
        val assignments: List<AssignmentUiModel> = emptyList(),
    ) {
        sealed interface AssignmentsLoadingState {
            data object Idle : AssignmentsLoadingState
            data object Loading : AssignmentsLoadingState
            /**
             * ProductsLoading is a separate state from Loading and can be held while assignments
             * is non-empty.
             */
            data object ProductsLoading : AssignmentsLoadingState
        }
    }

    data class HistoryState(
        val loadingState: HistoryLoadingState = HistoryLoadingState.Loading,
        val bonusesHistory: List<BonusHistoryItem> = emptyList(),
        val isSpendBonusesButtonVisible: Boolean = false
    ) {
        sealed interface HistoryLoadingState {
            data object Idle : HistoryLoadingState
            data object Loading : HistoryLoadingState
            /**
             * PageLoading and PageFailed are separate from Loading, so a paging step can be
             * tracked while bonusesHistory already holds items.
             */
            data object PageLoading : HistoryLoadingState
            data object PageFailed : HistoryLoadingState
        }
    }

    /**
     * These dialog types are specific to this screen, with one object per loading failure.
     */
    sealed class LoyaltyDialogType : DialogType {
        data object BonusesLoadingFailed : LoyaltyDialogType()
        data object AssignmentsLoadingFailed : LoyaltyDialogType()
        data object AssignmentProductsLoadingFailed : LoyaltyDialogType()
    }
}
