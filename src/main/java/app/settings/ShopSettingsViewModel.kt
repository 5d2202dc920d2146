/*
 * Drives a settings screen that lists partners and their shops. It collects the current-shop flow,
 * reloads shops when collection starts, and on each emission fetches partners and maps them to UI
 * models against that shop id. User actions arrive through onAction and either emit a one-shot
 * SettingsEffect or put a Dialog into SettingsUiState. The dialog's button lambdas call back into
 * this class, where confirmations report an analytics event and launch the delete, rename or
 * logout call in scope. The failure paths shown clear loading, show an error dialog or
 * placeholder, and are logged through onError.
 */
package app.settings

import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.order.PartnerNameProvider
import app.session2.LogoutUseCase
import app.settings.dialog.SettingsDialogType
import app.shop2.FindShopUseCase
import app.shop2.GetShopUseCase
import app.shop2.PartnerShopsUseCase
import app.shop2.ReloadShopsUseCase
import app.shop2.ShopCodeSearchUseCase
import app.shop2.ShopFlowProvider
import app.shop2.ShopWriteUseCase
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ShopSettingsViewModel(
    private val getPartnersWithShopsUseCase: PartnerShopsUseCase,
    private val refreshShopsUseCase: ReloadShopsUseCase,
    private val getShopUseCase: GetShopUseCase,
    private val getCurrentShopFlowUseCase: ShopFlowProvider,
    private val setShopUseCase: ShopWriteUseCase,
    private val deleteShopUseCase: ShopCodeSearchUseCase,
    private val renameShopUseCase: FindShopUseCase,
    private val deleteAccountUseCase: LogoutUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<SettingsUiState, SettingsEffect, UiEvent>() {

    /**
     * Holds the running shop-flow collection so that a later observeState call, such as the retry
     * from the no-internet placeholder, cancels it before starting another.
     */
    private var refreshJob: Job? = null

    private val initialState = SettingsUiState()

    override fun createInitialState(): SettingsUiState {
        return initialState
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(action: UiEvent) {
        // Any UiEvent that is not a BelviDorRequestsUiAction fails this cast with a
        // ClassCastException.
        handleAction(action as BelviDorRequestsUiAction)
    }

    /**
     * Property initializers and init blocks run in declaration order, so refreshJob is already set
     * to null before observeState assigns it; if this block moved above that declaration, the null
     * initializer would overwrite the running job.
     */
    init {
        observeState()
    }

    fun handleAction(uiAction: BelviDorRequestsUiAction) {
        when (uiAction) {
            is BelviDorRequestsUiAction.SelectShop -> selectShop(uiAction.shop)
            is BelviDorRequestsUiAction.DeleteShop -> showDeleteShopDialog(uiAction.shop)
            is BelviDorRequestsUiAction.RenameShop -> showRenameShopDialog(uiAction.shop)
            is BelviDorRequestsUiAction.OpenShop -> openShop(uiAction.shop)
            BelviDorRequestsUiAction.DeleteAccount -> showDeleteAccountDialog()
            BelviDorRequestsUiAction.NavigateBack -> navigateBack()
        }
    }

    /**
     * Tapping the already selected shop does nothing. This method changes no UI state itself; the
     * list only changes through emissions of the flow collected in observeState.
     */
    private fun selectShop(shop: ShopUiModel) {
        if (shop.isSelected) return
        setShopUseCase.saveShopById(shop.reference)
    }

    private fun openShop(shop: ShopUiModel) {
        addUiEvent(
            SettingsEffect.OpenNotificationSettings(
                shopId = shop.reference,
                shopName = shop.name,
            )
        )
    }

    private fun navigateBack() {
        addUiEvent(SettingsEffect.OpenRegistration)
    }

    /**
     * onStart runs before the first emission, so loading is shown and shops are reloaded before
     * any partners are fetched. A null shop from the flow passes a null id to loadPartners.
     * loadPartners catches its own errors, so the catch below sees failures from the flow itself
     * and from the reload in onStart; after it runs, collection ends until observeState is called
     * again.
     */
    private fun observeState() {
        refreshJob?.cancel()
        refreshJob = getCurrentShopFlowUseCase.getShopFlow()
            .onStart {
                updateState { it.copy(isLoading = true, placeholder = null) }
                refreshShopsUseCase.reloadShops()
            }
            .onEach { shop -> loadPartners(shop?.shopId) }
            .catch { ex ->
                // A missing connection shows a retry placeholder, any other error a dialog.
                val isNoInternet = ex is IOException
                // The placeholder's action restarts the whole collection, cancelling the finished
                // job first.
                val noInternet = Placeholder.NoInternet { observeState() }
                val placeholder = if (isNoInternet) noInternet else null
                // For example, an IOException gives placeholder NoInternet with dialog null, while
                // any other exception gives placeholder null with the dialog built by getDialog,
                // which closes through closeDialog.
                val errorDialog = ex.getDialog(::closeDialog)
                val dialog = if (isNoInternet) null else errorDialog
                updateState {
                    it.copy(
                        isLoading = false,
                        placeholder = placeholder,
                        dialog = dialog
                    )
                }
                onError(ex)
            }
            .launchIn(scope)
    }

    /**
     * For example, two partners whose shop lists are both empty give hasShops false:
     * OpenOnboarding is emitted and the state, including isLoading, is left unchanged. One partner
     * with any shop is enough to show the whole list.
     */
    private suspend fun loadPartners(currentShopId: String?) {
        try {
            val partners = getPartnersWithShopsUseCase.getPartnersWithShops()
            val hasShops = partners.any { it.shops.isNotEmpty() }

            if (hasShops) {
                val uiPartners = partners.map { it.toUiModel(currentShopId) }
                updateState { it.copy(isLoading = false, partnersWithShops = uiPartners) }
            } else {
                addUiEvent(SettingsEffect.OpenOnboarding)
            }
        } catch (e: Throwable) {
            // Logs the error and swaps any open dialog for an error dialog, so callers continue
            // after this returns.
            onError(e)
            updateState { it.errorState(e) }
        }
    }

    private fun showDeleteAccountDialog() = updateState { it.deleteAccountDialogState() }

    private fun showDeleteShopDialog(shop: ShopUiModel) =
        updateState { it.deleteShopDialogState(shop) }

    private fun showRenameShopDialog(shop: ShopUiModel) =
        updateState { it.renameShopDialogState(shop) }

    private fun SettingsUiState.deleteAccountDialogState() = copy(
        dialog = Dialog(
            type = SettingsDialogType.DeleteAccount,
            positiveButtonAction = { onDeleteAccountConfirmed() },
            negativeButtonAction = { closeDialog() }
        )
    )

    private fun SettingsUiState.deleteShopDialogState(shop: ShopUiModel) = copy(
        dialog = Dialog(
            type = SettingsDialogType.DeleteShop(shop.name),
            positiveButtonAction = { onDeleteShopConfirmed(shop) },
            negativeButtonAction = ::closeDialog
        )
    )

    /**
     * shopName is a local captured by the dialog lambdas; it lives outside the state, which keeps
     * the original name as text. Each edit updates it and clears the error. On save, a blank value
     * such as three spaces only sets showError and leaves the dialog open; otherwise the click is
     * reported and renameShop runs with the typed name.
     */
    private fun SettingsUiState.renameShopDialogState(shop: ShopUiModel): SettingsUiState {
        var shopName = shop.name
        return copy(
            dialog = Dialog(
                type = SettingsDialogType.RenameShop(
                    text = shop.name,
                    showError = false,
                    onValueChange = {
                        shopName = it
                        setRenameError(false)
                    }
                ),
                positiveButtonAction = {
                    if (shopName.isBlank()) {
                        setRenameError(true)
                    } else {
                        AppMetricaReporter.reportEventWithParam(
                            AnalyticsEvent.SETTINGS_RENAME_SHOP_DIALOG_SAVE_CLICK,
                            partnerName()
                        )
                        renameShop(shop, shopName)
                    }
                },
                negativeButtonAction = { closeDialog() }
            )
        )
    }

    /**
     * Read on each call, so every reported event carries the partner name current at that moment.
     */
    private fun partnerName() = getPartnerNameUseCase.partnerName

    private fun closeDialog() {
        updateState { it.withoutDialog() }
    }

    private fun setRenameError(showError: Boolean) = updateState { it.renameErrorState(showError) }

    private fun SettingsUiState.withoutDialog() = copy(dialog = null)

    private fun SettingsUiState.showLoading() = copy(isLoading = true)

    /**
     * Clears loading and replaces any open dialog with the error dialog; its dismiss action
     * removes it through closeDialog.
     */
    private fun SettingsUiState.errorState(e: Throwable) =
        copy(isLoading = false, dialog = e.getDialog({ closeDialog() }))

    /**
     * Only a RenameShop dialog gets the new error flag; any other dialog, or none, is kept as is.
     * The explicit cast is needed because the type check is made through the nullable property
     * chain.
     */
    private fun SettingsUiState.renameErrorState(showError: Boolean) =
        copy(
            dialog = if (dialog?.type is SettingsDialogType.RenameShop) {
                dialog.copy(
                    type = (dialog.type as SettingsDialogType.RenameShop).copy(showError = showError)
                )
            } else {
                dialog
            }
        )

    private fun SettingsUiState.showLoadingIndicator() = copy(isLoading = true)

    /**
     * The analytics event is sent before the logout call starts, whether or not that call later
     * succeeds.
     */
    private fun onDeleteAccountConfirmed() {
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.SETTINGS_DELETE_ACCOUNT_DIALOG_DELETE_CLICK,
            partnerName()
        )
        deleteAccount()
    }

    private fun onDeleteShopConfirmed(shop: ShopUiModel) {
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.SETTINGS_DELETE_SHOP_DIALOG_DELETE_CLICK,
            partnerName()
        )
        deleteShop(shop)
    }

    /**
     * The confirm dialog is closed and loading shown before the coroutine starts. On success
     * RestartApp is emitted and loading is not cleared here.
     */
    private fun deleteAccount() {
        closeDialog()
        updateState { it.showLoading() }
        scope.launch {
            try {
                deleteAccountUseCase.logout()
                addUiEvent(SettingsEffect.RestartApp)
            } catch (e: Throwable) {
                updateState { it.errorState(e) }
                onError(e)
            }
        }
    }

    private fun SettingsUiState.setLoadingOnState() = copy(isLoading = true)

    /**
     * After deleting, the current shop is fetched again rather than reusing the old id, then
     * partners are reloaded. If no shops remain, OpenOnboarding is emitted before the snackbar. A
     * reload failure is handled inside loadPartners, so the snackbar is still shown.
     */
    private fun deleteShop(shop: ShopUiModel) {
        closeDialog()
        updateState { it.showLoadingIndicator() }
        scope.launch {
            try {
                val message = deleteShopUseCase.deleteShop(shop.reference)
                val currentShopId = getShopUseCase.getCurrentShop()?.shopId
                loadPartners(currentShopId)
                addUiEvent(
                    SettingsEffect.ShowShopDeletedSnackbar(message = message)
                )
            } catch (e: Throwable) {
                updateState { it.errorState(e) }
                onError(e)
            }
        }
    }

    /**
     * The returned message is shown only when non-blank; partners are reloaded either way, which
     * also clears loading when shops remain.
     */
    private fun renameShop(shop: ShopUiModel, newName: String) {
        closeDialog()
        updateState { it.setLoadingOnState() }
        scope.launch {
            try {
                val message = renameShopUseCase.renameShop(shop.reference, newName)
                if (message.isNotBlank()) {
                    addUiEvent(
                        SettingsEffect.ShowShopRenamedSnackbar(message = message)
                    )
                }
                val currentShopId = getShopUseCase.getCurrentShop()?.shopId
                loadPartners(currentShopId)
            } catch (e: Throwable) {
                updateState { it.errorState(e) }
                onError(e)
            }
        }
    }
}
