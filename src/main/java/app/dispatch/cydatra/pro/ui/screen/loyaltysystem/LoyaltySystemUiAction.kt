/*
 * Defines the actions the composed screen sends to the view model through onAction. Page and
 * assignment actions are grouped under nested sealed interfaces, so a handler can match a whole
 * group with one branch.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import app.mvi.UiEvent

/**
 * Extends app.mvi.UiEvent, which is not the same type as this package's UiEvent class.
 */
sealed interface LoyaltySystemUiAction : UiEvent {

    data class OnTabClick(val tab: LoyaltySystemTab) : LoyaltySystemUiAction

    sealed interface PageAction : LoyaltySystemUiAction {
        data object OnSpendBonusesClick : PageAction

        data class OnLoadPage(val index: Int) : PageAction

        data object OnRetryLoadPage : PageAction
    }

    data object RulesLoadingFailed : LoyaltySystemUiAction

    sealed interface AssignmentAction : LoyaltySystemUiAction {
        data class OnAssignmentClick(val assignment: AssignmentUiModel) : AssignmentAction
    }

    data object MoreAboutLoadingFailed : LoyaltySystemUiAction
}
