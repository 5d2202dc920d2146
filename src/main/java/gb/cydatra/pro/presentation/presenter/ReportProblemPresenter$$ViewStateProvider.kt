/*
 * Supplies Moxy with a new ReportProblemView$$State each time the report-problem presenter's view
 * state is requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.`ReportProblemView$$State`

open class `ReportProblemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReportProblemView$$State`()
    }
}
