package di

import app.di.ClientComponent
import app.di.FirstComponent

/** The presenters of the shop registration steps (ui.legacy): the host and its shop data form. */
class ShopComponent(private val first: FirstComponent, private val client: ClientComponent) {
    fun registrationShopPresenter() =
        gb.cydatra.pro.ui.legacy.presenter.RegistrationShopPresenter(client.clientInteractor, first.schedulerProvider)

    fun inputShopDataPresenter() =
        gb.cydatra.pro.ui.legacy.presenter.InputShopDataPresenter(first.clientInteractor, first.schedulerProvider)
}
