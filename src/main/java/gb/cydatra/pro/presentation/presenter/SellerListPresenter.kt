/*
 * Drives the seller list screen: it shows the current shop's sellers and which partner links are
 * available, and it opens those links. On first attach it collects the shop repository's shop flow
 * and subscribes to review-change events. A non-null shop and every review change both reload the
 * seller list and refresh the links, while a null shop shows the no-shop state. Link lookups go by
 * fixed reference-type keys passed to the client interactor.
 */
package gb.cydatra.pro.presentation.presenter

import event.ReviewChangeEvent
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.dto.SellerDTO
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import repository.ShopRepository
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider
import view.SellerListView

@InjectViewState
class SellerListPresenter(
    private val clientInteractor: ClientInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) :
    RxPresenter<SellerListView>(schedulerProvider) {
    /**
     * The flow is collected in presenterScope, so that collection is tied to the presenter, while
     * the review subscription is released through disposeOnDestroy.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            shopRepository
                .shopFlow()
                .collect { onShopChangedForSellers(it) }
        }
        clientInteractor.createChangeReviewSubscription { onChangeReview(it) }.disposeOnDestroy()
    }

    private fun onChangeReview(event: ReviewChangeEvent) {
        loadSellers()
        updatePartnerLinks()
    }

    /**
     * Public so the view can ask for a reload; each call starts a new request registered with
     * disposeOnDestroy, and errors go to onSellerListError.
     */
    fun loadSellers() {
        viewState.showSellersLoading()
        clientInteractor.sellerDTOList
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = { onSellerListError(it) },
                onSuccess = { showSellers(it) }
            ).disposeOnDestroy()
    }

    private fun onShopChangedForSellers(shop: Shop?) {
        if (shop == null) {
            viewState.showNoShop()
        } else {
            loadSellers()
            updatePartnerLinks()
        }
    }

    private fun showSellers(sellerList: List<SellerDTO>) {
        viewState.showSellerList(sellerList)
    }

    /**
     * The logo is shown only when present. The website needs both a non-empty presentation and a
     * non-empty URL under the "Сайт" key, and each other link needs a non-empty URL. The avocado
     * link comes from the current shop and is hidden when there is no shop, because a null shop
     * gives a null URL.
     */
    private fun updatePartnerLinks() {
        clientInteractor.currentPartnerLogo?.let {
            viewState.showPartnerLogo(it)
        }
        val websitePresentation = clientInteractor.getCurrentPartnerReferencePresentation("Сайт")
        val websiteUrl = clientInteractor.getCurrentPartnerReferenceUrl("Сайт")
        if (websitePresentation.isNullOrEmpty() || websiteUrl.isNullOrEmpty()) {
            viewState.setWebsiteVisible(false)
        } else {
            viewState.setWebsiteVisible(true)
            viewState.setWebsiteText(websitePresentation)
        }
        val instagramUrl = clientInteractor.getCurrentPartnerReferenceUrl("Инстаграм")
        viewState.setInstagramVisible(!instagramUrl.isNullOrEmpty())
        val vkUrl = clientInteractor.getCurrentPartnerReferenceUrl("ВКонтакте")
        viewState.setVkVisible(!vkUrl.isNullOrEmpty())
        val malinkaUrl = clientInteractor.getCurrentPartnerReferenceUrl("Малинка")
        viewState.setMalinkaVisible(!malinkaUrl.isNullOrEmpty())
        val sparUrl = clientInteractor.getCurrentPartnerReferenceUrl("Спар")
        viewState.setSparVisible(!sparUrl.isNullOrEmpty())
        val currentShop = shopRepository.getCurrentShop()
        val avocadoUrl = currentShop?.avocado
        viewState.setAvocadoVisible(!avocadoUrl.isNullOrEmpty())
    }

    /**
     * Each open method reads the URL again at click time and does nothing when it is null or
     * empty, which matches the visibility checks in updatePartnerLinks.
     */
    fun openWebsite() {
        val url = clientInteractor.getCurrentPartnerReferenceUrl("Сайт")
        if (url.isNullOrEmpty()) {
            return
        }
        viewState.openUrl(url)
    }

    fun openInstagram() {
        val url = clientInteractor.getCurrentPartnerReferenceUrl("Инстаграм")
        if (url.isNullOrEmpty()) {
            return
        }
        viewState.openInstagramUrl(url)
    }

    /**
     * Takes any reference-type key, such as the "Малинка" or "Спар" keys used for visibility, and
     * opens its URL through the generic openUrl.
     */
    fun openPartnerLink(type: String) {
        val url = clientInteractor.getCurrentPartnerReferenceUrl(type)
        if (url.isNullOrEmpty()) {
            return
        }
        viewState.openUrl(url)
    }

    fun openVkontakte() {
        val url = clientInteractor.getCurrentPartnerReferenceUrl("ВКонтакте")
        if (url.isNullOrEmpty()) {
            return
        }
        viewState.openVkontakteUrl(url)
    }

    private fun onSellerListError(throwable: Throwable) {
        viewState.showError(throwable)
        viewState.showErrorMessage(throwable)
    }
}
