package gb.cydatra.pro.ui.screen.ordersroot

import android.os.Parcelable
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import kotlinx.parcelize.Parcelize

/**
 * Callers that omit both arguments get the ACTIVE tab with the ORDERS survey screen.
 */
@Parcelize
data class OrdersRootFragmentPayload(
    val tab: OrdersTab = OrdersTab.ACTIVE,
    val surveyScreen: SurveyScreen = SurveyScreen.ORDERS,
) : Parcelable

private const val VIEW_PAGER_FIRST_TAB_POSITION = 0
private const val VIEW_PAGER_SECOND_TAB_POSITION = 1

/**
 * The tabs of the orders screen. Positions must match the adapter's list order: OrdersFragment at
 * 0, OrdersHistoryFragment at 1. Declared beside the payload (not in OrdersRootFragment), so that
 * the payload and the views that take it build apart from the fragment.
 */
enum class OrdersTab(val position: Int) {
    ACTIVE(VIEW_PAGER_FIRST_TAB_POSITION), HISTORY(VIEW_PAGER_SECOND_TAB_POSITION),
}
