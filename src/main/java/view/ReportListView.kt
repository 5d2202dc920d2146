package view

import moxy.MvpView
import report.ReportItem

/** The old report list. With no shop chosen it shows what showRetry shows (the choice of a shop). */
interface ReportListView : MvpView {
    fun showNoShop() = showRetry()

    fun showLoading()
    fun showRetry()
    fun showReports(reports: List<ReportItem>)
    fun showError(e: Throwable)
    fun showErrorMessage(e: Throwable)
}
