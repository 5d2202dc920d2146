/*
 * Forwards each emitted Long to the view's showUserId, except for demo shops, which are always
 * shown 0. The demo check runs again for every emission through shopIsDemoUseCase.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.RootView
import kotlinx.coroutines.flow.FlowCollector

/**
 * ✅ Передаёт полученное значение во view (в демо-режиме — 0)
 */
internal class TimerCollector(private val presenter: HomePresenter) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        updateTimer(value)
    }
    
    private suspend fun updateTimer(time: Long) {
        val rootView = presenter.viewState as RootView
        if (presenter.shopIsDemoUseCase.isDemo()) {
            rootView.showUserId(0L)
            return
        }
        rootView.showUserId(time)
    }
}
