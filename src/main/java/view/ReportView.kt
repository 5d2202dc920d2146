package view

import gb.cydatra.pro.model.database.dbo.Report
import gb.cydatra.pro.model.database.dbo.Shop
import moxy.MvpView

/** The old report page. With no shop chosen it shows what showRetry shows (the choice of a shop). */
interface ReportView : MvpView {
    fun showNoShop() = showRetry()

    fun showRetry()
    fun showShop(shop: Shop?)
    fun showUrls(urls: List<String>)
    fun showReport(report: Report)
}
