/*
 * Runs the orders, cart, checkout, template, unshipped-goods, search, details and delivery screens
 * under Robolectric, for a user that StandInApp's setup signs in with shop-101. Tests seed
 * backend.store maps and, through syncedCatalog, the local catalog database. They then drive
 * HomeActivity through its bottom navigation, show a fragment alone with show(), or call a view
 * model's onAction directly. Waits go through until, and the HomeActivity.screen extension idles
 * the main looper 50 ms on each call, so polling it also lets the home's delayed screen changes
 * run.
 */
package app.orders

import testing.StandInApp
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import android.view.Window
import android.widget.PopupMenu
import gb.cydatra.pro.ui.view.CountControlView
import androidx.recyclerview.widget.RecyclerView
import app.orderdetails.search.OrderProductSearchFragment
import app.orderdetails.search.OrderProductSearchUiAction
import app.orderdetails.search.OrderProductSearchViewModel
import app.ordershistory.OrdersHistoryFragment
import cart.CartViewModel
import app.profile.ProfileFragment
import app.profile.ProfileViewModel
import app.profile.ProfileEvent
import dalterio.DalteRioFragment
import dalterio.DalteRioViewModel
import dalterio.DalteRioUiAction
import app.order.template.OrderTemplateFragment
import app.order.template.OrderTemplateViewModel
import android.content.DialogInterface
import app.checkout.state.OrderCheckoutAction
import app.checkout.state.OrderCheckoutFragment
import app.checkout.state.OrderCheckoutViewModel
import app.editorder.EditOrderFragment
import gb.cydatra.pro.ui.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.delivery.DeliveryFragment
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import cart.CartFragment
import cart.NavigationEvent
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import cart.CatalogAction
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import java.util.Date
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import orderdetails.OrderDetailsFragment
import orderdetails.OrderProductAdapter
import com.google.android.material.tabs.TabLayout
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.ProductStatus
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import org.junit.Assert.assertEquals
import gb.cydatra.pro.R
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.unloadedproducts.UnloadedProductsFragment
import testing.until
import testing.show
import testing.texts
import app.bottomsheet.BottomSheetContainerFragment
import app.checkout.StubBackendRows
import androidx.appcompat.widget.Toolbar
import app.navigation.DetailedProductFragment
import app.catalog.ui.CatalogFragment
import app.order.template.OrderTemplateUiAction
import app.ui.orderdialog.OrderDialogType
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAction
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateFragment
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateViewModel
import ui.unloadedproducts.UnloadedProductsAction
import ui.unloadedproducts.UnloadedProductsViewModel
import testing.signInWithShop
import testing.model
import testing.shownAlert

/** The orders screens as the home activity adds them, for a signed-in user with a shop, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersScreensTest : StandInApp({ signInWithShop(app, backend) }) {
    // Opens an order from the orders tab and goes from its details to its edit screen.
    @Test
    fun theHomesOrdersTabListsTheOrdersAndAnOrderOpensItsDetailsAndItsEdit() {
        // The first order of shop-101 gets one goods line, with 2 ordered and 0 sold, so its
        // details list one product.
        backend.store.ordersByShop.getValue("shop-101")[0]["Товары"] = listOf(mapOf("Артикул" to "A1001", "Номенклатура" to "Сок яблочный 1 л",
            "ЕдиницаИзмерения" to "шт", "Цена" to 99f, "КоличествоЗаказ" to 2f, "КоличествоРеализация" to 0f, "ЗаБонусы" to false))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabOrdersId
        // A lambda, because the list view is looked up afresh on each poll and may not exist yet.
        val list = { home.findViewById<RecyclerView>(R.id.orders_list) }
        // Two orders must be listed and the first row laid out before that row can be clicked.
        until { list()?.adapter?.itemCount == 2 && list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The home shows a screen after a short pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The details screen replaces the list in contentFrame.
        until { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is OrderDetailsFragment }
        // The order is not picked yet: its details open its edit.
        until { home.findViewById<RecyclerView>(R.id.first_recycler)?.adapter?.itemCount == 1 }
        // On this order's details the second button leads to the edit screen.
        home.findViewById<View>(R.id.second_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is EditOrderFragment }
    }

    // Drives CountControlView on its own, with quantum 1 and maximum 10, and collects every
    // reported count.
    @Test
    fun aCountTypedIntoAnOrderLinesControlAboveItsMostGoesOnAsTheMost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val control = CountControlView(activity, null).apply { setQuantum(1f); setMaxValue(10f) }
        activity.setContentView(control)
        val counts = mutableListOf<Float>()
        control.setCountChangeListener { counts += it }
        control.findViewById<View>(R.id.increment_button).performClick()
        val field = control.findViewById<EditText>(R.id.count_input)
        // The text is typed while the field is focused and the focus is then dropped; 12 exceeds
        // the maximum of 10, and the one count collected is 10.
        field.requestFocus()
        field.setText("12")
        field.clearFocus()
        assertEquals(listOf(10f), counts)
    }

    // Goes from the cart tab to checkout, accepts the unused-bonuses prompt, redeems 100 bonuses
    // and confirms. It then lands on the orders root with the new order counted.
    @Test
    fun theHomesCartGoesOnToTheCheckoutWhoseBonusesPromptAndPlacedOrderOpenTheOrders() {
        // The shop's partner takes bonuses for orders (signed in again for it); the shop has 350 unused.
        backend.store.partners[0]["МожноСписатьБонусыПриОформленииЗаказов"] = true
        signInWithShop(app, backend)
        syncedCatalog(catalogProduct("A1001", "Сок яблочный 1 л", 99.0))
        // Two of A1001 in the backend cart, so the cart screen shows one line.
        backend.store.cartsByShop["shop-101"] = mutableListOf(cartLine("A1001", 2f))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // This local lambda reads contentFrame without idling the main looper, unlike the
        // HomeActivity.screen extension, and it is the one screen() calls in this test.
        val screen = { home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabCartId
        until { screen() is CartFragment }
        val cart = screen()!!.model<CartViewModel>()
        // The single cart line must be visible before MakeOrderClick is sent.
        until { cart.readOnlyState.value.cart?.visibleProducts?.size == 1 }
        cart.onAction(CatalogAction.MakeOrderClick)
        // The home shows a screen after a short pause.
        until(Duration.ofMillis(50)) { screen() is OrderCheckoutFragment }
        val checkout = screen()!!.model<OrderCheckoutViewModel>()
        // Waits until the checkout allows placing the order before confirming.
        until { checkout.readOnlyState.value.isMakeOrderButtonEnabled }
        checkout.onAction(OrderCheckoutAction.ConfirmOrder)
        // The unused bonuses are asked about first: "Использовать" closes the prompt and turns them on, to type how many.
        assertEquals(OrderDialogType.UnusedBonuses, checkout.readOnlyState.value.dialog!!.type)
        // The dialog's positive action is invoked directly instead of through a drawn button.
        checkout.readOnlyState.value.dialog!!.positiveButtonAction!!()
        assertEquals(listOf(null, true), checkout.readOnlyState.value.run { listOf(dialog, redeemInput.shouldRedeem) })
        checkout.onAction(OrderCheckoutAction.BonusesInputChanged("100"))
        // The second confirm raises another dialog, whose positive action is invoked to go on.
        checkout.onAction(OrderCheckoutAction.ConfirmOrder)
        checkout.readOnlyState.value.dialog!!.positiveButtonAction!!()
        // The server's answer is shown over the home; its OK opens the current orders, the new one among them.
        until { shownAlert(home) != null }
        shownAlert(home)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The current-orders tab counts 3: the two seeded orders plus the new one.
        until(Duration.ofMillis(50)) { screen() is OrdersRootFragment && home.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)?.text == "Активные (3)" }
        // The new order is first in the backend's list for the shop and carries the 100 bonuses
        // typed above.
        assertEquals(100, backend.store.ordersByShop.getValue("shop-101").first()["ПотраченныеБонусы"])
    }

    /** The screen that the home shows, after its short pause. */
    private fun HomeActivity.screen() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).let { supportFragmentManager.findFragmentById(R.id.contentFrame) }

    /** The screen in the home's bottom sheet. */
    private fun HomeActivity.sheet() = (supportFragmentManager.findFragmentByTag("BottomSheetContainerFragment") as? BottomSheetContainerFragment)
        ?.childFragmentManager?.findFragmentById(R.id.containerFrame)

    /** The profile tab's templates list, as the home opens it, showing the template of that name. */
    private fun HomeActivity.openTemplates(name: String): DalteRioViewModel {
        // Goes to the profile tab, then to the templates entry, and waits until the named template
        // is both in the list's state and drawn in the window.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabProfileId
        until { screen() is ProfileFragment }
        screen()!!.model<ProfileViewModel>().onAction(ProfileEvent.OnDalteRioClick)
        until { screen() is DalteRioFragment }
        val templates = screen()!!.model<DalteRioViewModel>()
        until { name in templates.readOnlyState.value.templates.map { it.name } && name in texts(window.decorView) }
        return templates
    }

    /** The template of that name opened from the profile's templates list, its goods loaded. */
    private fun HomeActivity.openTemplate(name: String, goods: Int, templates: DalteRioViewModel = openTemplates(name)): OrderTemplateViewModel {
        // Clicks the named template in the list's state, then waits for its screen and for exactly
        // goods products; the default argument opens the list first.
        templates.onAction(DalteRioUiAction.OrderTemplateClick(templates.readOnlyState.value.templates.first { it.name == name }))
        until { screen() is OrderTemplateFragment }
        return screen()!!.model<OrderTemplateViewModel>().also { template -> until { template.readOnlyState.value.products?.size == goods } }
    }

    // Seeds a template of two catalog products and checks the list's count, the template's lines
    // and its add-to-cart sheet.
    @Test
    fun theProfilesTemplatesListCountsATemplatesGoodsAndOpensItWithThemAndItsAddToCartSheet() {
        syncedCatalog(catalogProduct("A1001", "Сок яблочный 1 л", 99.0), catalogProduct("A1002", "Сок апельсиновый 1 л", 130.0))
        // The template holds 3 of A1001 and 1 of A1002.
        backend.store.templatesByShop["shop-101"] = mutableListOf(StubBackendRows.template("tpl-a", "Соки на неделю", mapOf("A1001" to 3f, "A1002" to 1f)))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val templates = home.openTemplates("Соки на неделю")
        // The list's row counts the template's two goods, from the previews that the server gives.
        until { texts(home.window.decorView).run { getOrNull(indexOf("Всего") + 1) } == "2" }
        // The list's view model from above is passed in, so the list is not opened a second time.
        val template = home.openTemplate("Соки на неделю", goods = 2, templates)
        assertEquals(listOf("Сок яблочный 1 л" to 3f, "Сок апельсиновый 1 л" to 1f), template.readOnlyState.value.products?.map { it.product.name to it.amount })

        // Its add-to-cart sheet, over an empty cart, says that all its goods go in.
        template.onAction(OrderTemplateUiAction.NavigateUp)
        until { home.sheet()?.view?.let { "В корзину будут добавлены все товары шаблона «Соки на неделю»: 2" in texts(it) } == true }
    }

    // Opens a product card from one template and adds the product to the other template through
    // the sheet. It then checks the change both in the backend and on the template screen.
    @Test
    fun aProductCardOpenedFromATemplatePutsTheProductIntoAnotherTemplateThroughItsSheet() {
        syncedCatalog(catalogProduct("A1001", "Сок яблочный 1 л", 99.0), catalogProduct("A2001", "Молоко 3,2% 1 л", 89.0))
        // tpl-a holds the juice and tpl-b the milk, in that order, so index 1 further down is
        // tpl-b.
        backend.store.templatesByShop["shop-101"] = mutableListOf(StubBackendRows.template("tpl-a", "Соки", mapOf("A1001" to 3f)),
            StubBackendRows.template("tpl-b", "Молочка", mapOf("A2001" to 2f)))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val juices = home.openTemplate("Соки", goods = 1)
        juices.onAction(OrderTemplateUiAction.OpenProductDetails(juices.readOnlyState.value.products!!.single()))
        until { home.screen() is DetailedProductFragment }
        // The card's item in the home's toolbar menu opens the sheet of templates; the one that holds the product says so.
        val menu = { home.findViewById<Toolbar>(R.id.toolbar).menu }
        // Waits until the card's item is in the toolbar menu, visible and titled.
        until { menu().findItem(R.id.action_add_to_order_template)?.run { isVisible && title == "Добавить в шаблон" } == true }
        // performIdentifierAction runs the item as a tap in the menu would, without drawing the
        // menu.
        menu().performIdentifierAction(R.id.action_add_to_order_template, 0)
        until { home.sheet() is AddProductToOrderTemplateFragment && home.sheet()!!.view?.let { "Молочка" in texts(it) } == true }
        val sheet = home.sheet()!!.model<AddProductToOrderTemplateViewModel>()
        // The template that already holds A1001 carries an info line, and the other has none.
        assertEquals(listOf("Соки" to "Товар уже в шаблоне", "Молочка" to null), sheet.readOnlyState.value.templates.map { it.name to it.info })
        sheet.onAction(AddProductToOrderTemplateAction.TemplateClicked(sheet.readOnlyState.value.templates.first { it.name == "Молочка" }))
        // The product joins the template's goods on the server, and the template shows it.
        until { backend.store.templatesByShop.getValue("shop-101")[1]["Товары"] == mapOf("A2001" to 2f, "A1001" to 1f) }
        // Back from the card and the template, the list opens that template with it.
        repeat(2) { home.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        until { home.screen() is DalteRioFragment }
        // The list's view model is taken from the current screen, because openTemplates would go
        // through the profile again.
        val milk = home.openTemplate("Молочка", goods = 2, home.screen()!!.model())
        assertEquals(listOf("Молоко 3,2% 1 л" to 2f, "Сок яблочный 1 л" to 1f), milk.readOnlyState.value.products?.map { it.product.name to it.amount })
        // The template's catalog button opens the catalog tab.
        milk.onAction(OrderTemplateUiAction.OpenCatalog)
        until { home.screen() is CatalogFragment }
    }

    // Opens the unshipped goods from the orders tab and orders all of them into the cart.
    @Test
    fun theOrdersTabsUnshippedGoodsShowWhatIsOwedAndTheCartCountAndGoAllIntoTheCart() {
        syncedCatalog(catalogProduct("A2001", "Молоко 3,2% 1 л", 89.0))
        // The first order of shop-101 is flagged as having unshipped goods.
        backend.store.ordersByShop.getValue("shop-101")[0]["ЕстьНеотгруженныеТовары"] = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabOrdersId
        // Waits until the button is actually shown, not just present in the view tree.
        until { home.findViewById<View>(R.id.orders_button)?.isShown == true }
        home.findViewById<View>(R.id.orders_button).performClick()
        until { home.screen() is UnloadedProductsFragment }
        // The shipped order's milk: 6 ordered, 4 shipped, so 2 owed; none in the cart yet.
        until { "Молоко 3,2% 1 л" in texts(home.window.decorView) }
        assertEquals(true, "Заказано: 2 шт" in texts(home.window.decorView))
        val unshipped = home.screen()!!.model<UnloadedProductsViewModel>()
        // Owed 2 and none in the cart, read from the single line's state.
        assertEquals(listOf(2f, 0f), unshipped.readOnlyState.value.items.single().run { listOf(countOrder, cartCount) })

        // All of it goes into the cart at what is owed; the line then counts the cart's 2 and still owes 2.
        unshipped.onAction(UnloadedProductsAction.OnOrderAllClick)
        // The backend cart gets A2001 at the owed count of 2.
        until { backend.store.cartsByShop["shop-101"]?.map { it["Артикул"] to it["Количество"] } == listOf("A2001" to 2f) }
        until { unshipped.readOnlyState.value.items.single().run { listOf(countOrder, cartCount) } == listOf(2f, 2f) }
        // The owed text stays at 2 after the cart is filled.
        assertEquals(true, "Заказано: 2 шт" in texts(home.window.decorView))
    }

    // Shown alone, the orders root's first tab counts the 2 seeded current orders and lists them.
    @Test
    fun theOrdersRootShowsTheCurrentOrdersAndTheirCountOnTheTab() {
        val root = show(OrdersRootFragment.newInstance())
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        until { tabs.getTabAt(0)?.text == "Активные (2)" }
        val list = root.findViewById<RecyclerView>(R.id.orders_list)
        until { list.adapter?.itemCount == 2 }
    }

    // The history list shows 2 orders.
    @Test
    fun theHistoryListsTheShippedAndCancelledOrders() {
        val root = show(OrdersHistoryFragment.newInstance())
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.adapter?.itemCount == 2 }
    }

    // All products share prices, counts and car reference; only article, name and status vary.
    private fun product(article: String, name: String, status: ProductStatus) = OrderProduct(100f, 100f, 100f, "auto-1", false,
        50f, 2f, 2f, 2f, article, article, null, "", name, "шт", "", status, false)

    // One COLLECTED juice, then the milk and another juice that are both NOT_AVAILABLE, with
    // isOrdered and showConfirmed off.
    private val payload = OrderProductSearchPayload(listOf(product("A1001", "Сок яблочный 1 л", ProductStatus.COLLECTED),
        product("A2001", "Молоко 3,2% 1 л", ProductStatus.NOT_AVAILABLE), product("A1002", "Сок апельсиновый 1 л", ProductStatus.NOT_AVAILABLE)),
        isOrdered = false, showConfirmed = false)

    // Shown alone, the search screen draws its hint before any query is typed.
    @Test
    fun theSearchInAnOrderOpensWithItsHint() {
        val root = show(OrderProductSearchFragment.newInstance(payload))
        until { "Введите название или артикул товара" in texts(root) }
    }

    @Test
    fun theSearchFindsTheWordsInNameAndArticleGroupedByTag() {
        // The view model is built directly from the payload, without a fragment.
        val viewModel = OrderProductSearchViewModel(payload)
        // A1001 has "Сок" but not "1002", and the milk has neither word, so only A1002 matches.
        viewModel.onAction(OrderProductSearchUiAction.QueryChanged("сок 1002"))
        // The main looper is advanced half a second after the query, so that any delayed search
        // work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        until { !viewModel.readOnlyState.value.isQueryEmpty }
        // The juice of A1002 alone: the words in typed order over "name article", under its tag's header.
        assertEquals(listOf("NOT_AVAILABLE", "A1002"), viewModel.readOnlyState.value.searchResult.map {
            if (it is OrderProductUiModel.Product) it.article else it.tag.name })
    }

    @Test
    fun theDetailsOfAShippedOrderListItsGoodsByPickingStatus() {
        val root = show(OrderDetailsFragment.create(OrderDetailsPayload(listOf("З-0100"))))
        val list = root.findViewById<RecyclerView>(R.id.first_recycler)
        // Four rows: a COLLECTED header with A1001, then a PARTLY_COLLECTED header with A2001.
        until { list.adapter?.itemCount == 4 }
        assertEquals(listOf("COLLECTED", "A1001", "PARTLY_COLLECTED", "A2001"), (list.adapter as OrderProductAdapter).currentList
            .map { if (it is OrderProductUiModel.Product) it.article else it.tag.name })
    }

    @Test
    fun anOrdersSearchItemShowsWhenItsGoodsCameBeforeTheMenu() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val details = OrderDetailsFragment.create(OrderDetailsPayload(listOf("З-0100")))
        // Started, not yet resumed: the goods come before the screen adds its menu.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, details).setMaxLifecycle(details, Lifecycle.State.STARTED).commitNow()
        until { details.requireView().findViewById<RecyclerView>(R.id.first_recycler).adapter?.itemCount == 4 }
        // The fragment is allowed to resume only after its goods are in.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(details, Lifecycle.State.RESUMED).commitNow()
        // The activity builds its options menu, as when its bar shows it.
        val menu = PopupMenu(activity, details.requireView()).menu
        // onCreatePanelMenu lets the activity and its fragments add their items, as the action bar
        // would.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        assertEquals(true, menu.findItem(R.id.menuItemSearch).isVisible)
    }

    @Test
    fun theDeliveryMapShowsTheCarOfTheOrdersWhereTheBackendLastSawIt() {
        // One car, auto-2, serves both orders.
        val root = show(DeliveryFragment.create(DeliveryPayload("auto-2", listOf("З-0002", "З-0003"))))
        // One car: its description instead of chips; its marker at the position the backend gives.
        until { "Автомобиль auto-2" in texts(root) }
        val map = root.findViewById<MapView>(R.id.deliveryMap).map
        // The placemarks sit one level down, inside the map's child collections.
        val cars = { map.mapObjects.children.filterIsInstance<MapObjectCollection>().flatMap { it.children }.filterIsInstance<PlacemarkMapObject>() }
        // Coordinates are compared as floats, so 55.75 and 37.62 match without double rounding
        // noise.
        until { cars().map { it.userData to (it.geometry.latitude.toFloat() to it.geometry.longitude.toFloat()) } == listOf("auto-2" to (55.75f to 37.62f)) }
    }

    /** The shop's catalog with these products, synced today (the sync itself is the catalog's job). */
    private fun syncedCatalog(vararg products: ProductEntity) = runBlocking {
        // Saves the products under shop-101 with every other catalog list empty, then marks the
        // sync successful.
        val first = app.component!!.first
        first.database.catalogDao().saveCatalog(CatalogMapped(products = products.toList(), productGroups = emptyList(),
            manufacturers = emptyList(), brands = emptyList(), groups = emptyList(), countries = emptyList(), tags = emptyList(),
            promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(),
            categoryGroups = emptyList(), settings = emptyList()), "shop-101") {}
        // Twice: the repository's first load of the stored states may land after the first save.
        repeat(2) { first.catalogSyncApi.saveSyncState("shop-101", CatalogSyncState.Success(Date())); Thread.sleep(100) }
    }

    // The full price is priceWithSale plus sale, for example 99 + 21 = 120 for the discounted
    // juice; the id joins shop and article.
    private fun catalogProduct(article: String, name: String, priceWithSale: Double, sale: Double = 0.0, bonusPrice: Int = 0) = ProductEntity(
        id = "shop-101:$article", shopId = "shop-101", name = name, article = article, imageUrl = "", price = priceWithSale + sale,
        priceWithSale = priceWithSale, sale = sale, countInPlace = 1f, bonusPrice = bonusPrice, unit = "шт", weight = 1.0,
        actionEndDate = null, quantum = 1f, isBestseller = false, isNew = false, isFavorite = false, historyDate = null,
        noveltyDate = null, popularity = 1, maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null,
        country = null, manufacturerId = null, brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0)

    // Every row has price 120, discounted price 99 and discount 21 whatever the article;
    // forBonuses sets the bonus flag.
    private fun cartLine(article: String, count: Float, forBonuses: Boolean = false) = mutableMapOf<String, Any>("Магазин" to "shop-101",
        "Артикул" to article, "Цена" to 120.0, "Количество" to count, "Вес" to 1.0, "ЦенаСоСкидкой" to 99.0, "СкидкаПоПромокоду" to 0.0,
        "Скидка" to 21f, "ТоварЗаБонусы" to forBonuses)

    // Gives the backend cart for shop-101 as article and count pairs; getValue throws when the
    // shop has no cart.
    private fun cartLines() = backend.store.cartsByShop.getValue("shop-101").map { it["Артикул"] to it["Количество"] }

    // Checks the cart's totals, a step up, a confirmed removal, the bonuses handed to checkout and
    // a confirmed clear.
    @Test
    fun theCartCountsTotalsAndRemovesItsLinesAndIsClearedOnConfirm() {
        syncedCatalog(catalogProduct("A1001", "Сок яблочный 1 л", 99.0, sale = 21.0), catalogProduct("A2001", "Молоко 3,2% 1 л", 89.0, bonusPrice = 50),
            catalogProduct("A1002", "Сок апельсиновый 1 л", 130.0))
        // The backend's catalog row for the milk gets its 50-point price as well, matching the
        // local bonusPrice.
        backend.store.catalogProducts.first { it["Артикул"] == "A2001" }["СуммаВБаллах"] = 50
        backend.store.cartsByShop["shop-101"] = mutableListOf(cartLine("A1001", 2f), cartLine("A2001", 1f, forBonuses = true),
            cartLine("A1002", 1f))
        // The view model is made through the injected fragment's assisted factory, and the
        // fragment is never attached.
        val viewModel = CartFragment().also { app.component!!.fragmentComponent().inject(it) }.assistedFactory.build()
        val cart = { viewModel.readOnlyState.value.cart }
        until { cart()?.visibleProducts?.size == 3 }
        // The bonus line adds nothing to the sum or the savings: 2 x 99 + 130, saved 2 x 21.
        assertEquals(listOf(328.0, 42.0, 3), cart()!!.run { listOf(totalCost, economy, productsCount) })

        // A step up reaches the stand-in's cart after the pause; a removal asks first.
        viewModel.onAction(CatalogAction.ProductAction.PlusClick(cart()!!.visibleProducts.first { it.product.article == "A1001" }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The step takes A1001 from 2 to 3 in the backend cart.
        until { ("A1001" to 3f) in cartLines() }
        viewModel.onAction(CatalogAction.ProductAction.DeleteProductClick(cart()!!.visibleProducts.first { it.product.article == "A1002" }))
        // The delete raises a dialog whose positive action confirms the removal.
        viewModel.readOnlyState.value.dialog!!.positiveButtonAction!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Both the backend row and the visible line must go, so 3 lines become 2.
        until { cartLines().none { it.first == "A1002" } && cart()?.visibleProducts?.size == 2 }
        // The order goes on to the checkout with the shop's bonuses: 350, of which the milk for bonuses takes 50.
        viewModel.onAction(CatalogAction.MakeOrderClick)
        until { viewModel.state.value.any { it is NavigationEvent.OpenOrderCheckout } }
        // 350 - 50 = 300 left for redeeming.
        assertEquals(300, (viewModel.state.value.first { it is NavigationEvent.OpenOrderCheckout } as NavigationEvent.OpenOrderCheckout)
            .pointsForRedeem.availableBonuses)

        viewModel.onAction(CatalogAction.ClearBtnClick)
        until { viewModel.readOnlyState.value.dialog != null }
        viewModel.readOnlyState.value.dialog!!.positiveButtonAction!!()
        // The cart is cleared both in the backend and in the screen's state.
        until { cartLines().isEmpty() && viewModel.readOnlyState.value.cart?.isEmpty() == true }
    }
}
