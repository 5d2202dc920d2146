package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ClientInteractor
import moxy.InjectViewState
import app.di2.SchedulerProvider

/**
 * The registration shop presenter.
 */
@InjectViewState
class RegistrationShopPresenter(private val clientInteractor: ClientInteractor,
                                schedulerProvider: SchedulerProvider)
  : RxPresenter<RegistrationShopView>(schedulerProvider)
