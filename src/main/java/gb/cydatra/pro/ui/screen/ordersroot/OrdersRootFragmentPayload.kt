package gb.cydatra.pro.ui.screen.ordersroot

import android.os.Parcelable
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment.OrdersTab
import kotlinx.parcelize.Parcelize

/**
 * Callers that omit both arguments get the ACTIVE tab with the ORDERS survey screen.
 */
@Parcelize
data class OrdersRootFragmentPayload(
    val tab: OrdersTab = OrdersTab.ACTIVE,
    val surveyScreen: SurveyScreen = SurveyScreen.ORDERS,
) : Parcelable
