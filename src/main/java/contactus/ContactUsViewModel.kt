/*
 * Drives a contact-us screen: it loads contact data for the current shop, turns user actions into
 * state changes or one-off UI events, and sends a rating and text about a listed person. Emissions
 * from the shop flow start loadContactUs, which toggles isLoading and then stores the response or
 * sets a placeholder or an error dialog. The dialog in the state is shared: showReviewDialog opens
 * a Review dialog, the text and rating actions edit it in place, and sendReview reads it, clears
 * it, submits it and reloads the contacts. Each contact action reports an analytics event with the
 * partner name before emitting its UiEvent.
 */
package contactus

import app.contactus.ContactUsLoader
import app.contactus.ContactUsSubmitter
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.contactus.ContactUs
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.shop2.ShopFlowProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.contactus2.ContactUsDialogType
import java.io.IOException

class ContactUsViewModel(
    private val getContactUsUseCase: ContactUsLoader,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val sendPersonReviewUseCase: ContactUsSubmitter,
    private val getCurrentShopFlowUseCase: ShopFlowProvider
) : BaseViewModel<ContactUsUiState, UiEvent, ContactUsAction>() {

    /**
     * Last shop taken from the shop flow, compared with each emission so that repeated emissions
     * of an equal shop do not reload the contacts.
     */
    private var currentShop: Shop? = null

    private val initialState =
        ContactUsUiState()

    init {
        // Collection of the shop flow starts when the view model is built, so the first load needs
        // no action from the UI.
        observeShopChanges()
    }

    override fun createInitialState() = initialState

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: ContactUsAction) {
        handleUiAction(uiAction)
    }


    fun handleUiAction(uiAction: ContactUsAction) {
        when (uiAction) {
            is ContactUsAction.CallPhoneClick -> contactViaCall(uiAction.phone)
            ContactUsAction.ReportProblemClick -> openReportProblem()
            is ContactUsAction.OpenPortal -> openPortal(uiAction.portal)
            is ContactUsAction.OpenReviewDialog -> showReviewDialog(uiAction.person)
            is ContactUsAction.DialogTextChanged -> updateDialogText(uiAction.text)
            is ContactUsAction.DialogRatingChanged -> updateDialogRating(uiAction.rating)
            ContactUsAction.SendReview -> sendReview()
            is ContactUsAction.OpenPersonCard -> showPersonCard(uiAction.person)
            is ContactUsAction.CallPhone -> contactViaCall(uiAction.phone)
            is ContactUsAction.SmsClick -> contactViaSms(uiAction.phone)
            is ContactUsAction.EmailClick -> contactViaEmail(uiAction.email)
            ContactUsAction.CloseDialog -> closeDialog()
        }
    }

    private fun loadContactUs() {
        scope.launch {
            try {
                // Clearing the placeholder here means a retry from the NoInternet placeholder
                // hides it while the new request runs.
                updateState {
                    it.copy(
                        isLoading = true,
                        placeholder = null
                    )
                }

                val response = getContactUsUseCase.fetchContactUs()
                updateState {
                    it.copy(isLoading = false, contactUs = response)
                }
            } catch (ex: Throwable) {
                // Network failures before anything was loaded show a retry placeholder instead of a dialog
                val noInternet = ex is IOException && readOnlyState.value.contactUs == null
                // For example, an IOException on the first load shows the NoInternet placeholder
                // with a retry, while the same exception after contacts were loaded keeps the old
                // contacts and shows an error dialog whose action navigates back.
                updateState {
                    it.copy(
                        isLoading = false,
                        placeholder = if (noInternet) Placeholder.NoInternet(onRetryClick = { loadContactUs() }) else null,
                        dialog = if (!noInternet) ex.getDialog(::navigateBack) else null
                    )
                }
            }
        }
    }


    private fun getPartnerName() = getPartnerNameUseCase.partnerName

    /**
     * The email, call and SMS paths differ only in the analytics label and in the UiEvent they
     * emit.
     */
    private fun contactViaEmail(email: String) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CONNECT_US_PERSON_CONTACT,
            getPartnerName(),
            UiLabel.CONNECT_US_CONTACT_EMAIL.paramValue
        )
        addUiEvent(UiEvent.SendEmail(email))
    }

    private fun contactViaCall(phone: String) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CONNECT_US_PERSON_CONTACT,
            getPartnerName(),
            UiLabel.CONNECT_US_CONTACT_CALL.paramValue
        )
        addUiEvent(UiEvent.Call(phone))
    }

    private fun contactViaSms(phone: String) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CONNECT_US_PERSON_CONTACT,
            getPartnerName(),
            UiLabel.CONNECT_US_CONTACT_SMS.paramValue
        )
        addUiEvent(UiEvent.SendSMS(phone))
    }

    private fun showPersonCard(person: ContactUs.Person) {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = ContactUsDialogType.Contact(person),
                    onCloseDialog = ::closeDialog
                )
            )
        }
    }

    private fun openReportProblem() {
        addUiEvent(UiEvent.OpenReportProblem)
    }

    private fun updateDialogText(text: String) {
        updateState {
            val dialog = it.dialog
            val dialogType = dialog?.type

            it.copy(
                dialog = if (dialog != null && dialogType is ContactUsDialogType.Review) {
                    dialog.copy(
                        type = dialogType.copy(input = text)
                    )
                } else {
                    dialog
                }
            )
        }
    }

    private fun showReviewDialog(person: ContactUs.Person) {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = ContactUsDialogType.Review(person),
                    onCloseDialog = ::closeDialog
                )
            )
        }
    }

    private fun updateDialogRating(rating: Int) {
        updateState {
            val dialog = it.dialog
            val dialogType = dialog?.type

            it.copy(
                dialog = if (dialog != null && dialogType is ContactUsDialogType.Review) {
                    dialog.copy(
                        type = dialogType.copy(rating = rating)
                    )
                } else {
                    dialog
                }
            )
        }
    }

    private fun sendReview() = scope.launch {
        val dialog = readOnlyState.value.dialog
        val dialogType = dialog?.type

        // Person, rating and input all come from the open Review dialog; without one, nothing is
        // reported or sent.
        if (dialog == null || dialogType !is ContactUsDialogType.Review)
            return@launch

        try {
            // The review dialog is cleared before the request, so on failure the typed text is
            // lost and an error dialog takes its place.
            updateState {
                it.copy(
                    isLoading = true,
                    dialog = null
                )
            }
            AppMetricaReporter.reportEventWithParam(
                AnalyticsEvent.CONNECT_US_PERSON_REVIEW,
                getPartnerName()
            )

            val response = sendPersonReviewUseCase.sendReview(
                dialogType.person.id,
                dialogType.rating,
                dialogType.input
            )

            // loadContactUs launches its own coroutine without waiting, so OnReviewSent is emitted
            // while the reload is still running, and only that reload sets isLoading back to
            // false.
            loadContactUs()
            addUiEvent(UiEvent.OnReviewSent(response.message))
        } catch (ex: Throwable) {

            updateState {
                it.copy(
                    isLoading = false,
                    dialog = ex.getDialog(::closeDialog)
                )
            }
        }
    }

    private fun openPortal(portal: WebPortal) {
        addUiEvent(UiEvent.OpenAppByUrl(portal.url))
    }

    private fun navigateBack() {
        addUiEvent(UiEvent.NavigateBack)
    }

    // Reloads the contacts whenever the current shop changes
    private fun observeShopChanges() = getCurrentShopFlowUseCase.getShopFlow().onEach {
        // Contacts are reloaded only when the emitted shop differs from the stored one, and the
        // stored shop is updated first.
        if (it != currentShop) {
            currentShop = it
            loadContactUs()
        }
    }.launchIn(scope)

    private fun closeDialog() {
        updateState {
            it.copy(dialog = null)
        }
    }

}
