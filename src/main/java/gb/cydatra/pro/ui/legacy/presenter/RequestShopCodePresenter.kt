/*
 * Drives the shop-code request screen through its view state. On first attach it shows either the
 * request form or a partner's registration text, depending on the current shop. Afterwards the
 * view calls validateInput and requestShopCode on its own. The request runs through addDisposable
 * and reports progress, errors and success back to the view.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider

import repository.ShopRepository

import views.RequestShopCodeView

import rx.RxSubscriptions

import gb.cydatra.pro.model.ClientInteractor
import partners.PartnersInteractor

import io.reactivex.disposables.Disposable

class RequestShopCodePresenter(
    private val clientInteractor: ClientInteractor,
    private val partnersInteractor: PartnersInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<RequestShopCodeView>(schedulerProvider) {

    /**
     * Only a demo shop with company registration info leads to a partner lookup. No shop, a
     * non-demo shop or missing info all show the request form directly.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val shop = shopRepository.getCurrentShop()

        if (shop != null) {
            if (shop.isDemo) {
                val companyRegistrationInfo = clientInteractor.companyRegistrationInfo
                if (companyRegistrationInfo != null) {
                    // The first callback shows the form and the second shows the partner's
                    // registration text. In sendShopCodeRequest the same slots take consumeError
                    // and showSuccessMessage, so a failed lookup falls back to the form.
                    addDisposable(RxSubscriptions.subscribe(
                        partnersInteractor.getPartner(companyRegistrationInfo.partnerCode)
                            .compose(subscribeOnIoObserveOnMain()),
                    { viewState.showRequestForm() },
                    { partner -> viewState.showRegistrationText(partner.registrationText) }
                    ))
                } else {
                    viewState.showRequestForm()
                }
            } else {
                viewState.showRequestForm()
            }
        } else {
            viewState.showRequestForm()
        }
    }

    /**
     * This sends the request without validating it; validateInput is a separate call.
     */
    fun requestShopCode(phone: String, inn: String, shopName: String) {
        addDisposableFrom { sendShopCodeRequest(phone, inn, shopName) }
    }

    private fun sendShopCodeRequest(phone: String, inn: String, shopName: String): Disposable {
        // Progress is shown when the request is subscribed and hidden after it ends, with either
        // success or an error.
        return RxSubscriptions.subscribe(clientInteractor.requestShopCode(phone, inn, shopName)
            .compose(subscribeOnIoObserveOnMain())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() },
            viewState::consumeError,
            viewState::showSuccessMessage
        )
    }

    fun validateInput(phone: String, inn: String, shopName: String): Boolean {
        viewState.clearErrors()
        // Only length is checked: a nine-character phone fails, while a ten-character one passes.
        val phoneValid = if (phone.isEmpty() || phone.length < 10) {
            viewState.showPhoneError()
            false
        } else {
            true
        }
        val innValid = if (inn.isEmpty()) {
            viewState.showInnError()
            false
        } else {
            true
        }
        val shopNameValid = if (shopName.isEmpty()) {
            viewState.showShopNameError()
            false
        } else {
            true
        }
        // All three checks run before their results are combined, so every failing field shows its
        // error at once. For example, a short phone and an empty INN are both flagged, and the
        // method returns false.
        return phoneValid and innValid and shopNameValid
    }
}
