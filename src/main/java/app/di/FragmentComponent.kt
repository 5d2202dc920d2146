package app.di

import appdialog.AppDialogFragment
import appupdate.AppUpdateFragment
import appupdate.AppUpdateViewModel
import appupdate.AppUpdateViewModelFactory
import appdialog.AppDialogProvider
import appdialog.AppDialogViewModel
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.FavoriteToggler
import app.events.tracking.AppEventTracker
import app.order.PartnerNameProvider
import app.orders.DeliveryPeriodReader
import app.orders.DeliveryPeriodStore
import app.orders.GetUnloadedProductsUseCase
import app.orders.OrderLoader
import app.ordershistory.OrdersHistoryFragment
import app.ordershistory.OrdersHistoryViewModel
import app.shop2.ShopFlowProvider
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import ui.unloadedproducts.CartStateProvider
import ui.unloadedproducts.UnloadedProductsFragment
import ui.unloadedproducts.UnloadedProductsViewModel
import usecase.GetUserInfoUseCase
/**
 * Member injection for the fragments and dialogs that call
 * `appComponent.fragmentComponent().inject(this)`: each inject overload sets the fragment's
 * @Inject fields from the two components. Each part adds its overloads in its own region.
 */
class FragmentComponent(val first: FirstComponent, val client: ClientComponent) {

    // region start
    fun inject(fragment: AppDialogFragment) {
        fragment.assistedFactory = AppDialogProvider { AppDialogViewModel(client.logoutCleaner(), it) }
        fragment.intentStarter = client.navigator
    }
    fun inject(fragment: AppUpdateFragment) {
        fragment.assistedFactory = AppUpdateViewModelFactory { AppUpdateViewModel(it) }
        fragment.intentStarter = client.navigator
    }
    // endregion

    // region resources
    // endregion

    // region infra
    // endregion

    // region data-db
    // endregion

    // region data-api
    // endregion

    // region legacy-model
    // endregion

    // region legacy-ui
    // endregion

    // region catalog
    // endregion

    // region orders
    fun inject(fragment: UnloadedProductsFragment) = with(first) {
        fragment.assistedFactory = CartStateProvider {
            val counter = CartProductCounter(cartApi)
            UnloadedProductsViewModel(SetCartUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                GetUnloadedProductsUseCase(dispatcherDefault, shipmentApi, counter), counter,
                FavoriteToggler(dispatcherIo, catalogSyncApi, GetUserInfoUseCase(userApi), AppEventTracker(applicationIoScope, eventApi)),
                PartnerNameProvider(shopApi))
        }
    }
    fun inject(fragment: OrdersHistoryFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf {
            OrdersHistoryViewModel(OrderLoader(dispatcherDefault, shipmentApi), DeliveryPeriodStore(settingsPrefs),
                DeliveryPeriodReader(settingsPrefs), ShopFlowProvider(shopApi))
        }
    }
    // endregion

    // region orders-b
    // endregion

    // region account
    // endregion

    // region engagement
    // endregion

    // region engagement-b
    // endregion

    // region main-screen
    // endregion

    // region home
    // endregion
}
