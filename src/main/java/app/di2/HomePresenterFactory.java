/*
 * Builds the HomePresenter by passing thirty dependencies, unchanged and in the same order, to
 * AppComponent.provideHomePresenter. Like SettingsFactory and SystemPresenterFactory, this
 * abstract class has no fields, no constructor and no get. It offers only the static creator, so
 * whatever calls it must already have every dependency resolved.
 */
package app.di2;

import app.cart.usecase.AddProductToCartUseCase;
import app.cart.usecase.FetchCartUseCase;
import app.cart.usecase.ObserveCartUseCase;
import app.catalog.CatalogSyncCoordinator;
import app.catalog.CatalogSyncStateProvider;
import app.catalog.DefaultCategoryGroupLoader;
import app.catalog.GroupAvailabilityChecker;
import app.catalog.GroupLoader;
import app.catalog.SubgroupLoader;
import app.catalog2.CatalogItemLoader;
import app.catalog2.ProductWithCartCountLoader;
import app.events.tracking.AppEventsSource;
import app.factory4.FirstLaunchChecker;
import app.factory4.FenmeNiaClearer;
import app.factory4.FenmeNiaFetcher;
import app.factory4.FenmeNiaObserver;
import app.orders.OrderFetcher;
import app.order.PartnerNameProvider;
import app.shop2.DemoShopCheckUseCase;
import app.shop2.ShopByPartnerCodeUseCase;
import app.story.StoryListUseCase;
import app.survey.SaveSurveyScreenUseCase;
import app.survey.SurveySyncManager;
import app.versioncheck.CheckVersionUseCase;
import app.versioncheck.UpdateChecker;
import gb.cydatra.pro.ui.legacy.presenter.HomePresenter;
import product.ProductLoader;
import repository.ShopApi;
import usecase.GetPopUpForMainPageUseCase;
import usecase.IsUserRegisteredUseCase;

/**
 * Holds no state; the module is passed in on each call instead of being stored.
 */
public abstract class HomePresenterFactory implements dagger.internal.Factory {
  /**
   * Each value goes to the module argument at the same position. Reordering parameters here
   * without also reordering the module call would put values into the wrong slots wherever the
   * types happen to match; where the types differ, the code fails to compile.
   */
  public static HomePresenter createHomePresenter(
      AppComponent module, SchedulerProvider schedulers,
      ShopApi repo, GetPopUpForMainPageUseCase popupUseCase,
      FenmeNiaFetcher messagesFetch, FenmeNiaObserver messagesObs,
      FirstLaunchChecker recommendationsGate, FetchCartUseCase cartFetch,
      ObserveCartUseCase cartObs, OrderFetcher ordersFetch,
      DemoShopCheckUseCase clientCheck, FenmeNiaClearer clearCache,
      AddProductToCartUseCase addItem, ProductWithCartCountLoader cartCount,
      ShopByPartnerCodeUseCase shopById, SubgroupLoader regionLoader,
      GroupLoader categoryLoader, DefaultCategoryGroupLoader subcategoryLoader,
      GroupAvailabilityChecker pointChecker, IsUserRegisteredUseCase userState,
      PartnerNameProvider tokenProvider, StoryListUseCase stories,
      CheckVersionUseCase lifecycle, UpdateChecker reporter,
      CatalogItemLoader productsProvider, ProductLoader productProvider,
      CatalogSyncCoordinator syncApi, CatalogSyncStateProvider filterState,
      AppEventsSource storeApi, SaveSurveyScreenUseCase filters,
      SurveySyncManager prefs) {
    // checkNotNullFromProvides throws NullPointerException if provideHomePresenter returns null,
    // so callers never receive a null presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHomePresenter(
      schedulers,
      repo,
      popupUseCase,
      messagesFetch,
      messagesObs,
      recommendationsGate,
      cartFetch,
      cartObs,
      ordersFetch,
      clientCheck,
      clearCache,
      addItem,
      cartCount,
      shopById,
      regionLoader,
      categoryLoader,
      subcategoryLoader,
      pointChecker,
      userState,
      tokenProvider,
      stories,
      lifecycle,
      reporter,
      productsProvider,
      productProvider,
      syncApi,
      filterState,
      storeApi,
      filters,
      prefs));
  }
}
