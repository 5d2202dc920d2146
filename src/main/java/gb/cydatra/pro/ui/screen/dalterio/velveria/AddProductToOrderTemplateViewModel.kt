/*
 * Drives a screen that adds the payload's products either to an existing order template or to a
 * newly named one. On creation it loads the templates for the payload's articles into state. A
 * template click compares the products against that template and edits it with only the missing
 * ones. The create action opens a name dialog and then stores a new template with every preview.
 * The state carries the isLoading, dialog and templates fields, results leave as one-off UI events
 * (snackbars, then CloseScreen), and failures become dialogs whose positive button retries the
 * same step.
 */
package gb.cydatra.pro.ui.screen.dalterio.velveria

import app.dalterio.dialog.OrderTemplateDialog.CreateOrderTemplateDialog
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.CloseScreen
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.ShowAllProductsAddedSnackbar
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.ShowProductAddedSnackbar
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.ShowSomeProductsAddedSnackbar
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.ShowTemplateContainsAllProductsSnackbar
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent.ShowTemplateContainsProductSnackbar
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.catalog2.ProductWithCartCountLoader
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.dalterio.CachedTemplateProductsSource
import app.dalterio.CreateTemplate
import app.dalterio.OrderTemplateProductsRemover
import app.dalterio.StoreTemplate

class AddProductToOrderTemplateViewModel(
    private val payload: AddProductToOrderTemplatePayload,
    private val getDalteRioUseCase: OrderTemplateProductsRemover,
    private val createOrderTemplateUseCase: StoreTemplate,
    private val updateOrderTemplateProductsUseCase: CreateTemplate,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val getAllOrderTemplateProductPreviewsUseCase: CachedTemplateProductsSource,
) : BaseViewModel<AddProductToOrderTemplateUiState, AddProductToOrderTemplateUiEvent, AddProductToOrderTemplateAction>() {

    /**
     * Computed once from the payload and used only as the filter passed to getDalteRio when
     * templates are loaded.
     */
    private val articles = payload.products.map { it.article }
    /**
     * Picks the singular or plural wording of the snackbars and enables the early exit in
     * addProductToTemplate.
     */
    private val fromProductCard: Boolean =
        payload.source == AddProductToOrderTemplatePayload.Source.ProductCard

    /**
     * Exactly one product gives SingleProduct; any other count, e.g. 3, gives MultipleProducts(3),
     * and an empty payload would give MultipleProducts(0).
     */
    override fun createInitialState(): AddProductToOrderTemplateUiState =
        AddProductToOrderTemplateUiState(
            productsType = if (payload.products.size == 1) {
                AddProductToOrderTemplateUiState.ProductsType.SingleProduct
            } else {
                AddProductToOrderTemplateUiState.ProductsType.MultipleProducts(payload.products.size)
            },
        )

    /**
     * Runs after the property initializers above it, so articles is already set when loadTemplates
     * reads it.
     */
    init {
        loadTemplates()
    }

    override fun onAction(uiAction: AddProductToOrderTemplateAction) = when (uiAction) {
        is AddProductToOrderTemplateAction.TemplateClicked -> addProductToTemplate(uiAction.template)
        AddProductToOrderTemplateAction.CreateTemplate -> onCreateTemplateClick()
    }

    /**
     * Only logs; addProductToTemplate and createTemplate call it from their catch blocks before
     * showing a retry dialog.
     */
    override fun onError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    private fun loadTemplates() {
        // Clearing the dialog here removes the error dialog when its retry button calls
        // loadTemplates again.
        scope.launch {
            updateState {
                it.copy(
                    isLoading = true,
                    dialog = null,
                )
            }
            try {
                val templates = getDalteRioUseCase.getDalteRio(articles = articles)
                updateState {
                    it.copy(
                        isLoading = false,
                        templates = templates,
                    )
                }
            } catch (e: Throwable) {
                // Positive retries the whole load, and negative closes the screen instead of just
                // the dialog.
                updateState {
                    it.copy(
                        dialog = e.getDialog(
                            positiveButtonAction = { loadTemplates() },
                            negativeButtonAction = {
                                addUiEvent(CloseScreen)
                            },
                        )
                    )
                }
            }
        }
    }

    private fun addProductToTemplate(
        selectedTemplate: OrderTemplate,
    ) {
        // Reported on every click, including retries from the error dialog, before any early
        // return.
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.ORDER_TEMPLATES_ADD_PRODUCT_TO_TEMPLATE_CLICK,
            value = payload.source.createTemplateMetricaValue,
        )
        // From the product card, a template with non-null info is answered with the "already
        // contains" snackbar without loading anything.
        if (selectedTemplate.info != null && fromProductCard) {
            emitSelectionEffect()
            return
        }
        scope.launch {
            try {
                updateState {
                    it.copy(dialog = null)
                }
                // Articles already in the template are collected into a set so the membership
                // checks below are cheap.
                val availableProducts = loadPreviews()
                val existingArticles = getAllOrderTemplateProductPreviewsUseCase
                    .loadTemplateProductPreviews(selectedTemplate.id)
                    .map { it.article }
                    .toSet()
                when {
                    // If every built preview already exists, nothing is written and the screen
                    // stays open; an empty preview list also lands here because all() on an empty
                    // list is true.
                    availableProducts.all { it.article in existingArticles } -> {
                        emitSelectionEffect()
                    }

                    else -> {
                        updateState { it.copy(isLoading = true) }
                        // Example: payload articles A, B, C against a template holding A gives B
                        // and C as the products to send.
                        val newProductsList = availableProducts
                            .filter { it.article !in existingArticles }
                        // Only the missing products are sent, and the template keeps its current
                        // name.
                        updateOrderTemplateProductsUseCase.editOrderTemplate(
                            templateId = selectedTemplate.id,
                            name = selectedTemplate.name,
                            products = newProductsList,
                        )
                        // Continuing the example, 2 sent of 3 available is false, so the "some
                        // products added" snackbar is shown.
                        applyButtonState(newProductsList.size == availableProducts.size)
                        addUiEvent(CloseScreen)
                    }
                }
            } catch (e: Throwable) {
                // The retry action re-enters the whole method, so analytics is reported and the
                // template contents are fetched again.
                onError(e)
                updateState {
                    it.copy(
                        dialog = e.getDialog(
                            positiveButtonAction = { addProductToTemplate(selectedTemplate) },
                            negativeButtonAction = ::closeDialog,
                        )
                    )
                }
            }
        }
    }

    private fun onCreateTemplateClick() {
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.ORDER_TEMPLATES_CREATE_TEMPLATE_CLICK,
            value = payload.source.createTemplateMetricaValue,
        )
        // The dialog's lambdas capture and mutate this local, so the positive button reads
        // whatever text was typed last.
        var name = ""
        updateState {
            it.copy(
                dialog = Dialog(
                    type = CreateOrderTemplateDialog(
                        showError = false,
                        onValueChange = {
                            name = it
                            if (name.isNotBlank()) setDialogEnabled(false)
                        }
                    ),
                    positiveButtonAction = {
                        if (name.isBlank()) {
                            // A blank name calls setDialogEnabled(true), which sets showError on
                            // the dialog; typing non-blank text sets it back to false.
                            setDialogEnabled(true)
                        } else {
                            // Hands off to createTemplate, which clears the dialog itself once
                            // loading starts.
                            createTemplate(name)
                        }
                    },
                    negativeButtonAction = ::closeDialog,
                )
            )
        }
    }

    /**
     * Unlike addProductToTemplate, this stores all built previews with no comparison against
     * existing content.
     */
    private fun createTemplate(name: String) {
        scope.launch {
            try {
                updateState { it.copy(isLoading = true, dialog = null) }
                val products = loadPreviews()
                // Products whose amount is null and whose article lookup returns null are absent
                // from this list.
                createOrderTemplateUseCase.storeTemplate(
                    name,
                    products = products,
                )
                updateState { it.copy(isLoading = false, dialog = null) }
                // Always passes true, so only the product-card or "all products added" snackbar
                // can follow a new template.
                applyButtonState(true)
                addUiEvent(CloseScreen)
            } catch (e: Throwable) {
                onError(e)
                updateState {
                    it.copy(
                        dialog = e.getDialog(
                            positiveButtonAction = { createTemplate(name) },
                            negativeButtonAction = ::closeDialog,
                        )
                    )
                }
            }
        }
    }

    // Products without an explicit amount fall back to the loaded product's quantum.
    private suspend fun loadPreviews(): List<OrderTemplateProductPreview> =
        payload.products.mapNotNull { product ->
            product.amount?.let { amount ->
                OrderTemplateProductPreview(
                    article = product.article,
                    amount = amount.toFloat(),
                    image = "",
                    name = "",
                )
            }
                ?: getProductByArticleUseCase
                    .getProductWithCartCount(product.article)
                    ?.let { productWithCount ->
                        OrderTemplateProductPreview(
                            article = product.article,
                            amount = productWithCount.quantum,
                            image = "",
                            name = "",
                        )
                    }
        }

    /**
     * A partial add shows the "some added" snackbar regardless of source; a full add picks the
     * product-card or "all products" wording from fromProductCard.
     */
    private fun applyButtonState(isAll: Boolean) {
        when {
            !isAll -> addUiEvent(ShowSomeProductsAddedSnackbar)
            fromProductCard -> addUiEvent(ShowProductAddedSnackbar)
            else -> addUiEvent(ShowAllProductsAddedSnackbar)
        }
    }

    /**
     * Shown when nothing new would be added, with wording chosen by fromProductCard.
     */
    private fun emitSelectionEffect() {
        addUiEvent(
            if (fromProductCard) ShowTemplateContainsProductSnackbar
            else ShowTemplateContainsAllProductsSnackbar,
        )
    }

    /**
     * Also resets isLoading, because error dialogs can be shown while loading is still set.
     */
    private fun closeDialog() {
        updateState {
            it.copy(
                dialog = null,
                isLoading = false,
            )
        }
    }

    /**
     * Only a CreateOrderTemplateDialog is changed, by setting its showError to the given value;
     * any other dialog, or none, is left as it is.
     */
    private fun setDialogEnabled(
        value: Boolean,
    ) {
        updateState {
            it.copy(
                dialog = if (it.dialog?.type is CreateOrderTemplateDialog) {
                    it.dialog.copy(
                        type = (it.dialog.type as CreateOrderTemplateDialog).copy(showError = value),
                    )
                } else {
                    it.dialog
                },
            )
        }
    }
}
