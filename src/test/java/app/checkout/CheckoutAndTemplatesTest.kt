/*
 * Robolectric tests that drive the checkout, order-edit and order-template screens through their
 * view models against a stub backend, then assert on the rows its in-memory store holds. Most
 * tests first show a fragment and wait for its texts, then build a separate view model from a
 * freshly injected fragment's assisted factory. They feed that view model actions, fire dialog OK
 * buttons directly and poll with `until` for state or one-shot events, so the backend store is the
 * only state the two share. The base class is given a sign-in-with-shop step, and StubBackendRows
 * builds template rows in the store's own shape.
 */
package app.checkout

import testing.StandInApp
import app.checkout.state.OrderCheckoutAction
import app.checkout.state.OrderCheckoutFragment
import app.checkout.state.OrderCheckoutUiEvent
import app.shipment.dialog.DialogItem
import app.ui.orderdialog.OrderDialogType
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import java.util.Date
import app.dalterio.dialog.OrderTemplateDialog
import app.editorder.EditOrderEffect
import app.editorder.EditOrderEvent
import app.editorder.EditOrderFragment
import app.order.template.OrderTemplateFragment
import app.dalterio.search.DalteRioSearchAction
import app.dalterio.search.DalteRioSearchFragment
import app.dalterio.search.SearchAction
import dalterio.DalteRioFragment
import dalterio.DalteRioViewModel
import androidx.lifecycle.ViewModelProvider
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct
import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload
import dalterio.DalteRioUiAction
import dalterio.OrderTemplateUiEvent
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.ProductStatus
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAction
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateFragment
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiEvent
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.texts
import testing.until
import testing.show
import testing.signInWithShop

/** Checkout and the order templates, as the home activity opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CheckoutAndTemplatesTest : StandInApp({ signInWithShop(app, backend) }) {
    // A getter, so it is evaluated on each access rather than once at construction; the `!!`
    // throws if app.component is null at that moment.
    private val components get() = app.component!!.fragmentComponent()
    // One payload is shared by the shown fragment and the separately built view model, so both
    // load the same checkout.
    private val noBonuses = OrderCheckoutPayload(PointsForRedeem(0, null, 0, false, ""))

    // Seeds a one-line cart, picks non-first options in three dialogs, confirms, and checks the
    // placed order row and the emptied cart.
    @Test
    fun theCheckoutPlacesTheCartAsAnOrderWithTheChosenDateAndPaymentAndEmptiesTheCart() {
        // One cart row for shop-101: article A1001 with a count of 2, which later reappears as the
        // ordered count in the placed order's goods.
        backend.store.cartsByShop["shop-101"] = mutableListOf(mutableMapOf("Магазин" to "shop-101", "Артикул" to "A1001", "Цена" to 120.0,
            "Количество" to 2f, "Вес" to 1.0, "ЦенаСоСкидкой" to 99.0, "СкидкаПоПромокоду" to 0.0, "Скидка" to 21f, "ТоварЗаБонусы" to false))
        // Rendered only to prove the screen loads; the actions below go to a different view model
        // instance.
        val root = show(OrderCheckoutFragment.newInstance(noBonuses))
        // Waits until both texts are rendered before any view model is driven.
        until { "Основной договор" in texts(root) && "Наличные" in texts(root) }
        // An injected but never shown fragment supplies the assisted factory, so this view model
        // is independent of the rendered screen.
        val viewModel = OrderCheckoutFragment().also { components.inject(it) }.assistedFactory.create(noBonuses)
        // The button turns enabled only after the options have loaded, so the dialogs read by
        // choose below have items to pick from.
        until { viewModel.readOnlyState.value.isMakeOrderButtonEnabled }
        // A lambda, so every call rereads the latest state after onAction has replaced it.
        val state = { viewModel.readOnlyState.value }
        // Each option opens its dialog; the picked item is saved on OK.
        fun choose(open: OrderCheckoutAction, item: (DialogItem) -> Boolean) {
            viewModel.onAction(open)
            // The cast fails if the dialog is not an options dialog, and first(item) throws if no
            // option matches, so a missing option fails the test here.
            viewModel.onAction(OrderCheckoutAction.ItemSelected((state().dialog!!.type as OrderDialogType.OrderOptions).options.first(item)))
            // Both `!!` throw if the dialog has already closed or has no OK action.
            state().dialog!!.positiveButtonAction!!()
        }
        // The last offered date is picked so the placed order's date can be compared with a known
        // chosen value.
        val lastDate = state().shippingDates.last()
        // Each predicate casts to the item type of its own dialog; a wrong cast inside first()
        // fails the test.
        choose(OrderCheckoutAction.ShowDates) { (it as DialogItem.ShipmentDateDialogItem).item == lastDate }
        // The contract is matched by id, and the same id is expected in the placed order's
        // contract field.
        choose(OrderCheckoutAction.ShowContracts) { (it as DialogItem.ContractDialogItem).item.id == "contract-1" }
        // The payment is matched by its label, which the backend stores verbatim as the order's
        // payment type.
        choose(OrderCheckoutAction.ShowPayments) { (it as DialogItem.PaymentDialogItem).item == "Безналичный расчёт" }

        // This only opens the confirmation dialog; nothing is sent until its OK below.
        viewModel.onAction(OrderCheckoutAction.ConfirmOrder)
        // The confirmation's OK places the order.
        state().dialog!!.positiveButtonAction!!()
        // `state` holds the one-shot events, so the test polls for the success event rather than
        // reading readOnlyState.
        until { viewModel.state.value.any { it is OrderCheckoutUiEvent.OnMakeOrderSuccess } }
        // The check reads the first row of shop-101's orders.
        val placed = backend.store.ordersByShop.getValue("shop-101").first()
        // Five fields are compared as one list, so a failure shows every mismatch at once; goods
        // are reduced to article-to-ordered-count pairs, here A1001 to 2.
        assertEquals(listOf("Заказано", "contract-1", "Безналичный расчёт", lastDate.date, listOf("A1001" to 2f)),
            listOf(placed["СтатусЗаказа"], placed["ДоговорGUID"], placed["ТипОплаты"], placed["ДатаОтгрузки"],
                (placed["Товары"] as List<*>).map { (it as Map<*, *>)["Артикул"] to it["КоличествоЗаказ"] }))
        // What follows: the cart is empty (the orders list is the home's test of the whole path, OrdersScreensTest).
        assertEquals(emptyList<Any>(), backend.store.cartsByShop.getValue("shop-101"))
    }

    // Loads the shop's template list, creates a named template through the dialog, and checks the
    // store.
    @Test
    fun theTemplatesListShowsTheShopsTemplatesAndCreatesOne() {
        // One template, tpl-a, holding A2001 times 3.
        backend.store.templatesByShop["shop-101"] = mutableListOf(StubBackendRows.template("tpl-a", "Молочка", mapOf("A2001" to 3f)))
        // The list waits for the shop's catalog, synced today (the sync itself is the catalog's job).
        runBlocking { repeat(2) { app.component!!.first.catalogSyncApi.saveSyncState("shop-101", CatalogSyncState.Success(Date())); Thread.sleep(100) } }
        // No payload, so this view model reads the shop chosen at sign-in.
        val viewModel = DalteRioFragment().also { components.inject(it) }.assistedFactory.create()
        // The list must equal exactly the seeded name, so any extra or missing template keeps the
        // wait going.
        until { viewModel.readOnlyState.value.templates.map { it.name } == listOf("Молочка") }

        // Opens the create dialog in the view model's state.
        viewModel.onAction(DalteRioUiAction.CreateTemplateClick)
        // The dialog is captured once; the name is set through its type's onValueChange before OK
        // is pressed.
        val dialog = viewModel.readOnlyState.value.dialog!!
        (dialog.type as OrderTemplateDialog.CreateOrderTemplateDialog).onValueChange("Соки")
        // OK with a non-blank name sends the create request.
        dialog.positiveButtonAction!!()
        // Creation ends with an event that opens the new template; the test waits for that event,
        // not for the list to refresh.
        until { viewModel.state.value.any { it is OrderTemplateUiEvent.OpenOrderTemplate } }
        // The new template is expected ahead of the seeded one in the store's list.
        assertEquals(listOf("Соки", "Молочка"), backend.store.templatesByShop.getValue("shop-101").map { it["Заголовок"] })
    }

    // Adds one product to a template created from the sheet, then opens that template and checks
    // that it shows the product.
    @Test
    fun aProductGoesIntoANewTemplateAndTheTemplateShowsIt() {
        // Injected only so its assisted factory can build the view model.
        val fragment = AddProductToOrderTemplateFragment().also { components.inject(it) }
        // One product, A1001 with amount 2, as opened from a product card.
        val viewModel = fragment.assistedFactory.create(AddProductToOrderTemplatePayload(
            listOf(AddProductToOrderTemplatePayload.ProductPayload("A1001", 2f)), AddProductToOrderTemplatePayload.Source.ProductCard))
        // Waits for the initial load to finish so CreateTemplate acts on a loaded sheet.
        until { !viewModel.readOnlyState.value.isLoading }
        // Opens the name dialog; no template exists in the store yet.
        viewModel.onAction(AddProductToOrderTemplateAction.CreateTemplate)
        // The same captured dialog receives both OK presses below.
        val dialog = viewModel.readOnlyState.value.dialog!!
        // A blank name is refused in the dialog; a name creates the template with the product.
        dialog.positiveButtonAction!!()
        // The error flag is read from the dialog currently in state, after OK was pressed with no
        // name entered.
        assertEquals(true, (viewModel.readOnlyState.value.dialog!!.type as OrderTemplateDialog.CreateOrderTemplateDialog).showError)
        (dialog.type as OrderTemplateDialog.CreateOrderTemplateDialog).onValueChange("Каждую неделю")
        // The second OK, now with a name, creates the template with the payload's product.
        dialog.positiveButtonAction!!()
        // The sheet closes itself once the template is written.
        until { viewModel.state.value.any { it is AddProductToOrderTemplateUiEvent.CloseScreen } }
        // single() throws unless exactly one template exists, and this test seeded none.
        val template = backend.store.templatesByShop.getValue("shop-101").single()
        // Expected: the typed name and a goods map of A1001 to 2, the payload's amount.
        assertEquals(listOf("Каждую неделю", mapOf("A1001" to 2f)), listOf(template["Заголовок"], template["Товары"]))

        // Opens the created template by the id the backend assigned, read from the same key that
        // StubBackendRows uses for ids.
        val opened = OrderTemplateFragment().also { components.inject(it) }
            .assistedFactory.create(OrderTemplatePayload(template["Ссылка"] as String, "Каждую неделю", false))
        // products is null until loaded, so `?.` keeps the comparison false meanwhile; the
        // expected name comes from the catalog entry for A1001.
        until { opened.readOnlyState.value.products?.map { it.product.name to it.amount } == listOf("Сок яблочный 1 л" to 2f) }
    }

    // Shows the add-to-template sheet for A2001 over two templates and checks that only the one
    // holding it is marked.
    @Test
    fun theSheetListsTheTemplatesAndMarksTheOnesThatHoldTheProduct() {
        // tpl-a holds A2001 and tpl-b holds only A1001, so only tpl-a should carry the marker.
        backend.store.templatesByShop["shop-101"] = mutableListOf(
            StubBackendRows.template("tpl-a", "Молочка", mapOf("A2001" to 3f)),
            StubBackendRows.template("tpl-b", "Соки", mapOf("A1001" to 1f)))
        // A2001 with the payload's default amount.
        val payload = AddProductToOrderTemplatePayload(listOf(AddProductToOrderTemplatePayload.ProductPayload("A2001")),
            AddProductToOrderTemplatePayload.Source.ProductCard)
        // Renders the sheet so the texts, including the marker, can be checked on screen.
        val root = show(AddProductToOrderTemplateFragment.newInstance(payload))
        // The title, both names and the marker text must all be rendered.
        until { texts(root).containsAll(listOf("Добавить товар в шаблон", "Молочка", "Товар уже в шаблоне", "Соки")) }
        // A separate view model, on which the click is sent.
        val viewModel = AddProductToOrderTemplateFragment().also { components.inject(it) }.assistedFactory.create(payload)
        // The marker sits only on the template that holds the product; the other template's info
        // is null, and the seeded order is kept.
        until { viewModel.readOnlyState.value.templates.map { it.name to it.info } == listOf("Молочка" to "Товар уже в шаблоне", "Соки" to null) }
        // The product is already in that template: nothing is written, the sheet says so.
        viewModel.onAction(AddProductToOrderTemplateAction.TemplateClicked(viewModel.readOnlyState.value.templates.first()))
        // The only check is the snackbar event.
        until { viewModel.state.value.any { it is AddProductToOrderTemplateUiEvent.ShowTemplateContainsProductSnackbar } }
    }

    // Edits an existing order's count and payment, saves it with confirmation, then deletes the
    // order and checks the store after each step.
    @Test
    fun theOrderEditSavesNewCountsAndPaymentAndDeletingTheOrderRemovesIt() {
        // The order is looked up among the rows already in shop-101's store by its order number;
        // first() throws if none lists it.
        val order = backend.store.ordersByShop.getValue("shop-101").first { "З-0001" in (it["СписокЗаказов"] as List<*>) }
        // Replaces the order's goods with one known line, A1001 ordered 2, so the saved count can
        // be compared against it.
        order["Товары"] = listOf(mutableMapOf<String, Any>("Артикул" to "A1001", "Номенклатура" to "Сок яблочный 1 л",
            "ЕдиницаИзмерения" to "шт", "Цена" to 50f, "КоличествоЗаказ" to 2f, "КоличествоРеализация" to 0f, "ЗаБонусы" to false))
        // The payload carries the order number, its products, and the current contract and
        // payment; the single product is A1001 with a count of 2.
        val payload = EditOrderPayload(listOf("З-0001"), listOf(OrderProduct(100f, 0f, 0f, "auto-1", false, 50f, 2f, 0f, 0f,
            "A1001", "A1001", null, "", "Сок яблочный 1 л", "шт", "", ProductStatus.NOT_AVAILABLE, false)),
            "contract-1", "Наличные", "")
        // Shown only to prove the edit screen renders the contract and payment.
        val root = show(EditOrderFragment.newInstance(payload))
        until { "Основной договор" in texts(root) && "Наличные" in texts(root) }
        // A separate view model carries the actions below.
        val viewModel = EditOrderFragment().also { components.inject(it) }.assistedFactory.create(payload)
        // Waits until the contract has loaded before sending edits.
        until { viewModel.readOnlyState.value.contractType != null }
        // A new count and payment are sent on the confirmed save.
        viewModel.onAction(EditOrderEvent.ProductEditCount("A1001", 5f))
        // Opens the payment options.
        viewModel.onAction(EditOrderEvent.PaymentClick)
        // Selects the other payment type.
        viewModel.onAction(EditOrderEvent.OrderOptionSelected(DialogItem.PaymentDialogItem(true, "Безналичный расчёт")))
        // Stores the selected option in the edit state.
        viewModel.onAction(EditOrderEvent.OrderOptionSave)
        // SaveClick only asks for confirmation, shown as the effect awaited next.
        viewModel.onAction(EditOrderEvent.SaveClick)
        until { viewModel.state.value.any { it is EditOrderEffect.ShowSaveChangesDialog } }
        // The confirmation sends the changed count and payment.
        viewModel.onAction(EditOrderEvent.SaveChangesConfirm)
        until { viewModel.state.value.any { it is EditOrderEffect.ShowEditOrderUiSuccess } }
        // Reads the same map fetched above, so this passes only if the backend updates that row in
        // place; the line's count is expected to be 5.
        assertEquals(listOf("Безналичный расчёт", 5f), listOf(order["ТипОплаты"], ((order["Товары"] as List<*>).single() as Map<*, *>)["КоличествоЗаказ"]))

        // Deleting asks first; the confirmation deletes the order on the server.
        viewModel.onAction(EditOrderEvent.DeleteOrderClick)
        // The delete click raises a confirmation dialog first.
        until { viewModel.state.value.any { it is EditOrderEffect.ShowDeleteOrderDialog } }
        // Only this confirmation sends the delete.
        viewModel.onAction(EditOrderEvent.DeleteOrderConfirm)
        until { viewModel.state.value.any { it is EditOrderEffect.ShowDeleteOrderSuccess } }
        // No row of shop-101 may still list the order number.
        assertEquals(false, backend.store.ordersByShop.getValue("shop-101").any { "З-0001" in (it["СписокЗаказов"] as List<*>) })
    }

    // Deletes a template from the shown list, then restores it, checking both the store flag and
    // the rendered texts.
    @Test
    fun aDeletedTemplateLeavesTheListAndItsUndoBringsItBack() {
        // One template; its deleted flag starts as false.
        backend.store.templatesByShop["shop-101"] = mutableListOf(StubBackendRows.template("tpl-a", "Молочка", mapOf("A2001" to 3f)))
        // Syncs the catalog directly, instead of writing a sync state as the list test does.
        runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
        // Built with newInstance so that it can be shown and its view model taken from it.
        val screen = DalteRioFragment.newInstance(DalteRioPayload(false))
        val root = show(screen)
        until { "Молочка" in texts(root) }
        // Here the view model comes from the shown fragment itself, so actions update the rendered
        // list, unlike in the other tests.
        val viewModel = ViewModelProvider(screen)[DalteRioViewModel::class.java]
        // single() proves the list holds just the seeded template.
        val template = viewModel.readOnlyState.value.templates.single()
        // The click only opens a confirmation dialog.
        viewModel.onAction(DalteRioUiAction.DeleteTemplateClick(template))
        // Its OK performs the delete.
        viewModel.readOnlyState.value.dialog!!.positiveButtonAction!!()
        // The row is still in the store; single() throws if it was removed, so deletion only sets
        // a flag.
        val kept = backend.store.templatesByShop.getValue("shop-101").single()
        // Both the flag and the rendered list must change.
        until { kept["Удалён"] == true && "Молочка" !in texts(root) }
        // Restore takes the same template object that was deleted.
        viewModel.onAction(DalteRioUiAction.RestoreTemplateClick(template))
        // The flag goes back to false and the name is rendered again.
        until { kept["Удалён"] == false && "Молочка" in texts(root) }
    }

    // Selects a product in the search opened for a template and checks that it is appended to that
    // template's goods.
    @Test
    fun aProductFoundInTheSearchIsAddedToTheOpenTemplate() {
        // tpl-a starts with A2001 times 3.
        backend.store.templatesByShop["shop-101"] = mutableListOf(StubBackendRows.template("tpl-a", "Молочка", mapOf("A2001" to 3f)))
        // The search opens from the template's screen, which has loaded the template's goods.
        val opened = OrderTemplateFragment().also { components.inject(it) }.assistedFactory.create(OrderTemplatePayload("tpl-a", "Молочка", false))
        // Waits until the template's single product has loaded before the search is built.
        until { opened.readOnlyState.value.products?.size == 1 }
        // The search payload is bound to tpl-a, so selected products go to that template.
        val search = DalteRioSearchFragment().also { components.inject(it) }.assistedFactory.create(DalteRioSearchPayload("tpl-a"))
        // A product with article A2002 and a quantum of 2.
        search.onAction(SearchAction.OnProductSelectClick(OrderTemplateSearchProduct(Product.testItem.copy(article = "A2002", quantum = 2f), false)))
        // The snackbar event confirms the add on the view model side.
        until { search.state.value.any { it is DalteRioSearchAction.ShowProductAddedSnackbar } }
        // The added amount equals the product's quantum: A2002 to 2 joins A2001 to 3.
        until { backend.store.templatesByShop.getValue("shop-101").single()["Товары"] == mapOf("A2001" to 3f, "A2002" to 2f) }
    }
}

/** A template as the stand-in keeps it. */
internal object StubBackendRows {
    /**
     * Builds a mutable row with an empty description, a fixed creation timestamp and the deleted
     * flag false; goods are copied into a LinkedHashMap, so they keep their order and the store
     * can change them without touching the caller's map.
     */
    fun template(id: String, name: String, goods: Map<String, Float>): MutableMap<String, Any?> = mutableMapOf(
        "Ссылка" to id, "Заголовок" to name, "ОписаниеШаблона" to "", "ДатаСоздания" to "2030-01-01T00:00:00",
        "Товары" to LinkedHashMap<String, Any>(goods), "Удалён" to false)
}
