/*
 * Builds HomePresenter by hand from the APIs, DAOs, dispatchers and providers that FirstComponent
 * exposes, plus the navigator and event source from ClientComponent. homePresenter creates every
 * use case and loader inside the call, so each call returns a new presenter with its own helper
 * objects. Only what the two components hand out is passed in unchanged. A few helpers are built
 * once within a call and passed to more than one place, so those places share a single instance.
 */
package di

import app.cart.usecase.AddProductToCartUseCase
import app.cart.usecase.CartProductCounter
import app.cart.usecase.FetchCartUseCase
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.DefaultCategoryGroupLoader
import app.catalog.GroupAvailabilityChecker
import app.catalog.GroupLoader
import app.catalog.SubgroupLoader
import app.catalog2.CatalogItemLoader
import app.catalog2.ProductWithCartCountLoader
import app.di.ClientComponent
import app.di.FirstComponent
import app.factory4.FenmeNiaClearer
import app.factory4.FenmeNiaFetcher
import app.factory4.FenmeNiaObserver
import app.factory4.FirstLaunchChecker
import app.order.PartnerNameProvider
import app.orders.OrderFetcher
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.shop2.ShopByPartnerCodeUseCase
import app.story.StoryListUseCase
import app.survey.SaveSurveyScreenUseCase
import app.survey.SurveySyncManager
import app.survey.SurveySyncStateProvider
import app.versioncheck.CheckVersionUseCase
import app.versioncheck.UpdateChecker
import gb.cydatra.pro.ui.legacy.presenter.HomePresenter
import navigation.AppNavigator
import promotion.GetPromotionInCatalogUseCase
import usecase.GetPopUpForMainPageUseCase
import usecase.IsUserRegisteredUseCase

/**
 * HomeActivity's component (written by hand, like FirstComponent and ClientComponent): its
 * navigator and its presenter, built from the two app components. ComponentProvider.homeComponent()
 * hands out a new one per activity; the presenter is built anew on each read, as Moxy asks once.
 */
class HomeComponent(val first: FirstComponent, val client: ClientComponent) {

    /**
     * Taken from the client component rather than built here.
     */
    fun navigator(): AppNavigator = client.navigator

    /**
     * with(first) lets the constructor calls name FirstComponent's members directly, while
     * ClientComponent's members still need the client prefix.
     */
    fun homePresenter(): HomePresenter = with(first) {
        // demoShopCheck goes both into FetchCartUseCase and straight to the presenter, so both use
        // one instance. The GetShopUseCase given to CatalogSyncCoordinator below is a separate
        // instance.
        val demoShopCheck = DemoShopCheckUseCase(GetShopUseCase(shopApi))
        val fetchCart = FetchCartUseCase(dispatcherDefault, cartApi, demoShopCheck)
        // productWithCartCount likewise feeds AddProductToCartUseCase and is also handed to the
        // presenter itself.
        val productWithCartCount = ProductWithCartCountLoader(dispatcherDefault, CartProductCounter(cartApi), catalogDao)
        // The arguments are positional, so their order has to follow HomePresenter's constructor
        // parameter order.
        HomePresenter(
            schedulerProvider,
            shopApi,
            GetPopUpForMainPageUseCase(profileApi),
            FenmeNiaFetcher(dispatcherIo, checkoutApi),
            FenmeNiaObserver(checkoutApi),
            FirstLaunchChecker(settingsPrefs),
            fetchCart,
            ObserveCartUseCase(cartApi),
            demoShopCheck,
            OrderFetcher(dispatcherDefault, shipmentApi),
            FenmeNiaClearer(checkoutApi),
            AddProductToCartUseCase(dispatcherDefault, fetchCart, productWithCartCount, SetCartUseCase(dispatcherDefault, cartApi)),
            productWithCartCount,
            ShopByPartnerCodeUseCase(dispatcherIo, shopApi),
            SubgroupLoader(dispatcherIo, catalogDao),
            GroupLoader(dispatcherIo, catalogDao),
            DefaultCategoryGroupLoader(dispatcherIo, catalogDao),
            GroupAvailabilityChecker(dispatcherIo, catalogDao),
            IsUserRegisteredUseCase(shopApi),
            PartnerNameProvider(shopApi),
            StoryListUseCase(dispatcherDefault, storyApi),
            CheckVersionUseCase(dispatcherDefault, authStateApi),
            UpdateChecker(authStateApi),
            CatalogItemLoader(dispatcherDefault, catalogSyncApi),
            GetPromotionInCatalogUseCase(pagedListApi),
            CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), catalogSyncStateProvider,
                catalogSyncWorkManager, catalogSyncApi),
            catalogSyncStateProvider,
            client.appEventsSource(),
            SaveSurveyScreenUseCase(surveyApi),
            SurveySyncManager(dispatcherDefault, SurveySyncStateProvider(shopApi, surveyApi), surveyApi),
        )
    }
}
