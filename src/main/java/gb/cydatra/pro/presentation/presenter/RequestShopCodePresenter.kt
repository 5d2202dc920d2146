/*
 * Drives the shop-code request screen. On first attach it chooses the registration text. The
 * partner fetch is tried only when the current shop exists and is a demo and stored company
 * registration info is present. A failed fetch or any missing piece falls back to the default
 * text. requestShopCode2 sends phone, INN and shop name, shows loading around the call and hands
 * the result or error to the view; validateInput checks the same three fields beforehand. Both
 * subscriptions go into the base class's composite and are disposed with the presenter.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.dto.CompanyRegistrationDTO
import partners.PartnersInteractor
import io.reactivex.rxkotlin.subscribeBy
import repository.ShopRepository
import app.di2.SchedulerProvider
import views.RequestShopCodeView

class RequestShopCodePresenter(
    private val clientInteractor: ClientInteractor,
    private val partnersInteractor: PartnersInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<RequestShopCodeView>(schedulerProvider) {

    // Demo shops show the partner's registration text, all other cases the default one.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val shop: Shop? = shopRepository.getCurrentShop()

        if (shop != null) {

            if (shop.isDemo) {

                val companyRegistrationDTO: CompanyRegistrationDTO? =
                    clientInteractor.getCompanyRegistrationInfo()

                if (companyRegistrationDTO != null) {

                    addDisposable(
                        partnersInteractor.getPartner(
                            companyRegistrationDTO.partnerCode
                        )
                            .compose(singleSchedulers())
                            .subscribeBy({ viewState.showDefaultRegistrationText() },
                                { partner -> viewState.showRegistrationText(partner.registrationText) })
                    )

                } else viewState.showDefaultRegistrationText()

            } else viewState.showDefaultRegistrationText()
        } else viewState.showDefaultRegistrationText()
    }


    fun requestShopCode2(phone: String, inn: String, shopName: String) {
        // Each call adds its own subscription and does not cancel an earlier one, so overlapping
        // requests can all reach the view.
        trackDisposable {
            clientInteractor.requestShopCode(phone, inn, shopName)
                .compose(singleSchedulers())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(
                    { th -> viewState.consumeError(th) },
                    { kost -> viewState.showSuccessMessage(kost) }
                )

        }
    }


    // All checks always run so that every error is shown.
    fun validateInput(phone: String, inn: String, shopName: String): Boolean {
        viewState.clearErrors()

        // Same phone rule as the report screen: a 9-character number fails, a 10-character one
        // passes.
        val phoneValid = if (phone.isNotEmpty() && phone.length >= 10) {
            true
        } else {
            viewState.showPhoneError()

            false
        }

        val innValid = if (inn.isEmpty()) {
            viewState.showInnError()

            false
        } else true

        val shopNameValid = if (shopName.isEmpty()) {
            viewState.showShopNameError()

            false
        } else true

        return phoneValid and innValid and shopNameValid
    }
}
