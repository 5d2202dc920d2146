/*
 * Declares a presenter with no behavior of its own: it keeps a ClientInteractor and hands the
 * scheduler provider to RxPresenter.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider

import gb.cydatra.pro.domain.legacy.ClientInteractor

import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class RegistrationShopPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider)
