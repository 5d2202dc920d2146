package mvp

import gb.cydatra.pro.model.database.dbo.Bonus
import moxy.MvpView

/**
 * The old bonus list screen. The presenter calls the first four under their own names; the
 * fragment implements the others, which those four are.
 */
interface BonusListView : MvpView {
    fun showLoading() = showEmptyState()
    fun showErrorMessage(e: Throwable) = showError(e)
    fun showLoadingError(e: Throwable) = showListError(e)
    fun setBonuses(bonuses: List<Bonus>) = onBonusesLoaded(bonuses)

    fun showEmptyState()
    fun showError(t: Throwable)
    fun showListError(e: Throwable)
    fun onBonusesLoaded(bonuses: List<@JvmSuppressWildcards Bonus>)
}
