package app.orders

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import android.content.Context
import app.cart.usecase.CartProductCounter
import app.cydatra.pro.data.repository.CartRepositoryImpl
import app.cydatra.pro.data.repository.OrdersRepositoryImpl
import app.cydatra.pro.data.repository.signedInUser
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import orders.root.OrdersRootViewModel
import app.contactus.ContactUsSubmitter
import app.cydatra.pro.data.repository.ContactUsRepositoryImpl
import app.cydatra.pro.data.repository.ShareAppRepositoryImpl
import app.order.viewmodel.OrderUiAction
import app.order.viewmodel.OrderViewModel
import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.model.Order
import usecase.GetShareAppInfoUseCase
import app.ordershistory.OrdersHistoryUiAction
import app.ordershistory.OrdersHistoryUiState
import app.ordershistory.OrdersHistoryViewModel
import app.shop2.ShopFlowProvider
import gb.cydatra.pro.ui.model.ordershistory.Period
import app.delivery.DeliveryTrackingViewModel
import app.di2.SchedulerProvider
import app.shop2.GetShopUseCase
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import io.reactivex.schedulers.Schedulers
import testing.until

/** The orders job's use cases over OrdersRepositoryImpl, against the stand-in backend, with the user's shop selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersUseCasesTest : StandInWorld() {

    /** The phone of the logged-in user; UserRepositoryImpl is not in the build yet (data-api). */
    private val user = signedInUser("9990000001")
    /**
     * The database repository gets the same shops instance as the orders repository, so both see
     * the shop that selectShop picks.
     */
    private val orders = OrdersRepositoryImpl(Dispatchers.IO, api, user, device,
        DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops), shops)

    /**
     * The phone is written with commit, which writes synchronously, so the value is in place
     * before loadShops runs. single throws if shop-101 is missing or listed twice.
     */
    private fun selectShop() = runBlocking {
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        shops.loadShops()
        shops.setShop(shops.getShops().single { it.shopId == "shop-101" })
    }

    @Test
    fun listsTheCurrentOrdersDeletesOneAndPagesTheHistory() = runBlocking {
        selectShop()
        val current = GetOrdersUseCase(Dispatchers.Default, orders, shops).getOrders()
        // The current orders come grouped: З-0001 alone, then З-0002 and З-0003 together in one
        // group.
        assertEquals(listOf(listOf("З-0001"), listOf("З-0002", "З-0003")), current.orders.map { it.orderIds })

        assertEquals("Заказ удалён", OrderRemover(Dispatchers.Default, orders).removeOrders(listOf("З-0001")))
        // A fresh use case lists again after the removal, and only the group with auto-2 is left.
        assertEquals(listOf("auto-2"), GetOrdersUseCase(Dispatchers.Default, orders, shops).getOrders().orders.map { it.autoId })

        // The history: shipped and cancelled orders, newest first.
        val history = OrderLoader(Dispatchers.Default, orders).loadOrders(1, null to null)
        // loadOrders is asked for page 1 with a pair of nulls for the period.
        assertEquals(listOf("auto-3", "auto-4"), history.map { it.autoId })
    }

    @Test
    fun theOrdersRootShowsTheCountOfCurrentOrders() {
        selectShop()
        val viewModel = OrdersRootViewModel(OrderFetcher(Dispatchers.Default, orders))
        viewModel.loadBadges()
        // The badge count of 2 matches the two current groups listed in the first test.
        until { viewModel.readOnlyState.value.shouldUpdateBadges == 2 }
    }

    @Test
    fun theOrdersScreenListsTheCurrentOrdersOnRefresh() {
        selectShop()
        // The ClientInteractor gets nulls for two of its arguments.
        val viewModel = OrderViewModel(GetOrdersUseCase(Dispatchers.Default, orders, shops),
            OrderActionHandler(Dispatchers.Default, orders, ClientInteractor(api, null, shops, null)),
            GetShareAppInfoUseCase(ShareAppRepositoryImpl(Dispatchers.IO, api, context), preferences),
            OrderStatusUpdater(Dispatchers.Default, orders),
            ContactUsSubmitter(Dispatchers.Default, ContactUsRepositoryImpl(Dispatchers.IO, api)))
        viewModel.onAction(OrderUiAction.RefreshOrdersAction(true))
        // The order list must also be non-empty, because a false isLoading alone could already
        // hold before the refresh starts.
        until { !viewModel.readOnlyState.value.isLoading && viewModel.readOnlyState.value.orders.isNotEmpty() }
        // The state's list holds a wider type, so each item is cast to Order to read its autoId.
        assertEquals(listOf("auto-1", "auto-2"), viewModel.readOnlyState.value.orders.map { (it as Order).autoId })
    }

    @Test
    fun theHistoryListsShippedAndCancelledOrdersAndFiltersByPeriod() {
        selectShop()
        val viewModel = OrdersHistoryViewModel(OrderLoader(Dispatchers.Default, orders), DeliveryPeriodStore(preferences),
            DeliveryPeriodReader(preferences), ShopFlowProvider(shops))
        // No action is sent: the history view model starts loading once it is built.
        until { !viewModel.readOnlyState.value.isLoading }
        assertEquals(listOf("auto-3", "auto-4"), viewModel.readOnlyState.value.orders.map { it.autoId })

        // A recent period holds none of them: the list empties and the no-orders placeholder shows.
        val recent = viewModel.readOnlyState.value.periodTags.first { !it.isSelected && it.period !is Period.CustomPeriod }
        viewModel.onAction(OrdersHistoryUiAction.PeriodTagClick(recent))
        until { viewModel.readOnlyState.value.placeholder == OrdersHistoryUiState.OrdersPlaceholder.NO_ORDERS }
        assertEquals(emptyList<Any>(), viewModel.readOnlyState.value.orders)
    }

    @Test
    fun theUnshippedGoodsAreWhatIsLeftOfTheOrders() = runBlocking {
        selectShop()
        // The cart repository sits on the same api, database, user, device and shops, so
        // CartProductCounter reads a cart that is empty for this user.
        val cart = CartRepositoryImpl(Dispatchers.IO, scope, api, db, user, device, shops)
        val unloaded = GetUnloadedProductsUseCase(Dispatchers.Default, orders, CartProductCounter(cart)).getUnloadedProducts()
        // The juice was shipped in full; of the milk 2 are owed, none in the (empty) cart.
        assertEquals(listOf("A2001"), unloaded.map { it.article })
        // For A2001 the order still owes 2, and the cart holds 0.
        assertEquals(listOf(2f, 0f), unloaded.single().run { listOf(countOrder, cartCount) })
        assertEquals("2024-03-02T12:00:00", unloaded.single().shippingDate)
    }

    @Test
    fun aShippedOrderCantBeDeletedAndNoShopListsNoOrders() = runBlocking {
        // With no shop chosen the orders are not asked for.
        assertEquals(emptyList<Any>(), GetOrdersUseCase(Dispatchers.Default, orders, shops).getOrders().orders)
        selectShop()
        try {
            // fail throws an AssertionError, which the catch below does not take, so the test
            // fails if removal goes through.
            OrderRemover(Dispatchers.Default, orders).removeOrders(listOf("З-0100"))
            fail()
        } catch (e: SwnnApiException) {
            assertEquals("Заказ уже отгружен или отменён", e.message)
        }
    }

    @Test
    fun theDeliveryTrackingLoadsTheCarOfTheOrdersAndSelectsIt() {
        selectShop()
        val client = ClientInteractor(api, null, shops, null)
        // The payload names auto-2 and both of its order ids. The scheduler pair runs work on io
        // and delivers on the calling thread.
        val viewModel = DeliveryTrackingViewModel(SelectDeliveryUseCase(Dispatchers.Default, orders, shops, client),
            GetShopUseCase(shops), client, SchedulerProvider(Schedulers.io(), Schedulers.trampoline()),
            ContactUsSubmitter(Dispatchers.Default, ContactUsRepositoryImpl(Dispatchers.IO, api)),
            DeliveryPayload("auto-2", listOf("З-0002", "З-0003")))
        until { viewModel.readOnlyState.value.contentIsVisible }
        assertEquals(listOf("auto-2" to true), viewModel.stateFlow.value.cars.map { it.autoReference to it.isSelected })
        // The Rx subscriptions that the view model opened are disposed so they do not outlive the
        // test.
        viewModel.disposeAllSubscriptions()
    }
}
