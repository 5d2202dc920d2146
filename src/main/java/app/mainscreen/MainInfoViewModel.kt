/*
 * Drives the main-page pop-up screen: on creation it loads a pop-up into UI state, and each button
 * click from the view is logged and turned into a one-off navigation event. Clicks arrive through
 * onAction and go to handleButtonAction. That method logs the tap only when a pop-up is in state,
 * since the document id comes from there, and then dispatches on the button's action type. Most
 * actions emit an event at once. Opening a product or story, or sharing the app, first runs a
 * suspending lookup in scope and emits only after it returns.
 */
package app.mainscreen

import app.catalog2.ProductWithCartCountLoader
import usecase.GetPopUpForMainPageUseCase
import usecase.GetShareAppInfoUseCase
import app.maininfo.LogMainInfoButtonPressUseCase
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.story.GetStoryByIdUseCase
import gb.cydatra.pro.domain.model.ShareAppSource
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonActionType
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonData
import gb.cydatra.pro.domain.model.maininfo.MainInfoMenuActionType
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.logError
import kotlinx.coroutines.launch

class MainInfoViewModel(
    private val getPopUpForMainPageUseCase: GetPopUpForMainPageUseCase,
    private val logMainInfoButtonPressUseCase: LogMainInfoButtonPressUseCase,
    private val getShareAppInfoUseCase: GetShareAppInfoUseCase,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getStoryUseCase: GetStoryByIdUseCase,
) : BaseViewModel<MainInfoUiState, NavigationEvent, MainInfoEvent>() {

    init {
        // Loading starts in init, so it runs once per ViewModel instance.
        loadMainInfo()
    }

    private fun loadMainInfo() = scope.launch {
        // A null pop-up leaves the state from createInitialState untouched. For example, contents
        // of a text block plus a "Фото" block with non-null promoLegalInfo sets the flag true,
        // while null or empty contents gives false.
        getPopUpForMainPageUseCase()?.let { popUp ->
            updateState {
                // Legal info is shown only for pop-ups that contain a photo block
                it.copy(
                    mainInfo = popUp,
                    showPromoLegalInfo = !popUp.contents.isNullOrEmpty() &&
                        popUp.contents.any { block -> block.type == "Фото" } &&
                        popUp.promoLegalInfo != null,
                )
            }
        }
    }

    override fun createInitialState(): MainInfoUiState = MainInfoUiState()

    /**
     * The tap is reported twice. The AppMetrica report with partner name and button action is made
     * synchronously, while the log use case is launched in scope, so the report does not wait for
     * it.
     */
    private fun logButtonTap(
        actionType: String,
        buttonAction: String,
        documentId: String,
    ) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.POPUP_BUTTON_TAP,
            getPartnerNameUseCase.partnerName,
            buttonAction,
        )
        scope.launch {
            logMainInfoButtonPressUseCase(
                documentId = documentId,
                actionType = actionType,
            )
        }
    }

    private fun handleButtonAction(
        buttonData: MainInfoButtonData,
        actionType: String,
    ) {
        // With no pop-up loaded the tap is not logged, but the navigation below still happens.
        readOnlyState.value.mainInfo?.let { currentInfo ->
            logButtonTap(
                actionType = actionType,
                buttonAction = buttonData.buttonAction.value,
                documentId = currentInfo.documentId,
            )
        }

        when (buttonData.buttonAction) {
            // OPEN_PRODUCT and REVIEW_PRODUCT both look up the product by buttonData.id and differ
            // only in the forReview flag carried by the event.
            MainInfoButtonActionType.OPEN_PRODUCT -> openProduct(buttonData.id)
            MainInfoButtonActionType.OPEN_BROWSER -> addUiEvent(NavigationEvent.OpenBrowser(buttonData.buttonUrl))
            MainInfoButtonActionType.OPEN_WEBVIEW -> addUiEvent(NavigationEvent.OpenWebView(buttonData.buttonUrl))
            MainInfoButtonActionType.OPEN_MENU -> handleMenuAction(buttonData.menuItem)
            MainInfoButtonActionType.CLOSE -> addUiEvent(NavigationEvent.CloseFragment)
            MainInfoButtonActionType.OPEN_CATALOG_GROUP -> addUiEvent(NavigationEvent.OpenCatalogGroup(buttonData.id))
            MainInfoButtonActionType.OPEN_STORY -> openStory(buttonData.id)
            MainInfoButtonActionType.REVIEW_PRODUCT -> openProduct(buttonData.id, forReview = true)
            MainInfoButtonActionType.OPEN_PRODUCTS -> {
                addUiEvent(NavigationEvent.OpenProducts(buttonData.articles))
            }
        }
    }
    /**
     * A thrown lookup is caught and logged, and a null result emits nothing, so in both cases the
     * screen stays as it is.
     */
    private fun openProduct(productId: String, forReview: Boolean = false) {
        scope.launch {
            runCatching {
                getProductByArticleUseCase.getProductWithCartCount(productId)?.let {
                    addUiEvent(NavigationEvent.OpenProduct(it, forReview))
                }
            }.onFailure {
                it.logError()
            }
        }
    }

    /**
     * Unlike openProduct, a missing story closes the screen rather than doing nothing. The event
     * carries only the id, not the fetched story.
     */
    private fun openStory(id: String) {
        scope.launch {
            val story = getStoryUseCase.fetchStory(id)
            if (story != null) {
                addUiEvent(NavigationEvent.OpenStory(id))
            } else {
                addUiEvent(NavigationEvent.CloseFragment)
            }
        }
    }

    private fun handleMenuAction(menuActionType: MainInfoMenuActionType) {
        // Five menu items have their own branches, and any other item falls through to opening the
        // profile.
        when (menuActionType) {
            MainInfoMenuActionType.MENU_ITEM_NOTIFICATIONS -> {
                addUiEvent(NavigationEvent.OpenFenmeNia)
            }

            MainInfoMenuActionType.MENU_ITEM_REVIEW_APP -> {
                addUiEvent(NavigationEvent.OpenReviewApp)
            }

            MainInfoMenuActionType.MENU_ITEM_SHARE_APP -> shareApp()
            MainInfoMenuActionType.MENU_ITEM_REPORTS -> addUiEvent(NavigationEvent.OpenReports)
            MainInfoMenuActionType.MENU_ITEM_BALANCE -> addUiEvent(NavigationEvent.OpenMyBalance)
            else -> addUiEvent(NavigationEvent.OpenProfile)
        }
    }

    /**
     * ShareApp is emitted only when the fetch succeeds. A failure is logged and no event is sent.
     */
    private fun shareApp() = scope.launch {
        runCatching {
            getShareAppInfoUseCase.getShareAppInfo(ShareAppSource.MainInfo)
        }.onSuccess {
            addUiEvent(NavigationEvent.ShareApp(it))
        }.onFailure {
            it.logError()
        }
    }

    override fun onAction(uiAction: MainInfoEvent) {
        when (uiAction) {
            is MainInfoEvent.ButtonClick -> {
                // The click's buttonId becomes the action type that logButtonTap stores through
                // the log use case.
                handleButtonAction(
                    buttonData = uiAction.data,
                    actionType = uiAction.buttonId,
                )
            }
        }
    }

    override fun onError(ex: Throwable) {
        // Errors passed here are only logged, and neither state nor events change.
        ex.logError()
    }
}
