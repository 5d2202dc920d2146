package app.di

import appdialog.AppDialogFragment
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.GroupLoader
import app.catalog.RootGroupLoader
import app.catalog.SubgroupLoader
import app.catalog.TileAppearanceLoader
import app.catalog.ui.CatalogFragment
import app.catalog.ui.CatalogViewModel
import app.catalog2.FilteredProductsUseCase
import app.catalog2.PreferenceSaver
import app.catalog2.PreferencesGate
import app.catalog2.ProductCartCountLoader
import app.certificate.CertificateViewModel
import app.certificate.ProductCertificatesFragment
import app.certificate.ProductCertificatesViewModelFactory
import app.cydatra.pro.data.repository.ShareAppRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepository
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.filters.FiltersAssistedFactory
import app.filters.FiltersFragment
import app.filters.FiltersViewModel
import app.filters2.AvailableOrderTypes
import app.filters2.CatalogFilterLoader
import app.filters2.CurrentCatalogFilter
import app.filters2.FilterModelBuilder
import app.filters2.FilterSelectionMerger
import app.filters2.OrderTypeUpdater
import app.ordertype.ui.OrderTypeFragment
import app.ordertype.ui.OrderTypeViewModel
import app.filters2.CurrentOrderTypeUseCase
import app.filters2.FilterSaver
import app.filters2.FiltersClearer
import app.filters2.OrderTypeResolver
import app.goods.GoodsScreenFactory
import app.order.PartnerNameProvider
import app.screen.GoodsScreenDependency
import app.search.SearchAssistedFactory
import app.search.SearchViewModel
import app.search3.ClearSearchHistoryUseCase
import app.search3.DeleteSearchHistoryItemUseCase
import app.search3.ProductsByArticlesLoader
import app.search3.SaveSearchHistoryUseCase
import app.search3.SearchHistoryLoader
import app.search3.SearchProductsUseCase
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.shop2.ShopFlowProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import catalog.subgroup.CatalogSubGroupFragmentAssistedFactory
import catalog.subgroup.SubGroupViewModel
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel
import scanbarcode.ScanBarcodeAssistedFactory
import scanbarcode.ScanBarcodeViewModel
import ui.gallery.GalleryAssistedFactory
import ui.gallery.GalleryFragment
import ui.gallery.GalleryViewModel
import usecase.GetUserInfoUseCase
import usecase.SaveImageToCacheUseCase
import appupdate.AppUpdateFragment
import appupdate.AppUpdateViewModel
import appupdate.AppUpdateViewModelFactory
import appdialog.AppDialogProvider
import appdialog.AppDialogViewModel
import app.config.ConfigValueProvider
import app.config.CredentialsProvider
import app.factory2.FontFixingInfoProvider
import app.webview.WebViewAssistedFactory
import app.webview.WebviewFragment
import app.webview.WebviewViewModel
import di.provider.GetUrlsForBrowserUseCase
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
    private val demoShopCheck get() = DemoShopCheckUseCase(GetShopUseCase(first.shopApi))
    private val catalogSyncCoordinator
        get() = with(first) {
            CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), catalogSyncStateProvider,
                catalogSyncWorkManager, catalogSyncApi)
        }
    private val appEventTracker get() = AppEventTracker(first.applicationIoScope, first.eventApi)

    fun inject(fragment: CatalogFragment) = with(first) {
        fragment.viewModelFactory = viewModelFactory {
            initializer { CatalogViewModel(
                SubgroupLoader(dispatcherIo, catalogDao), demoShopCheck, TileAppearanceLoader(dispatcherIo, catalogDao),
                RootGroupLoader(dispatcherIo, catalogDao), ShopFlowProvider(shopApi), catalogSyncCoordinator,
                catalogSyncStateProvider, ObserveCartUseCase(cartApi), PartnerNameProvider(shopApi),
            ) }
        }
    }
    fun inject(fragment: GalleryFragment) = with(first) {
        fragment.assistedFactory = GalleryAssistedFactory {
            GalleryViewModel(it, SaveImageToCacheUseCase(ShareAppRepositoryImpl(dispatcherIo, sweetLifeApi, context)), appEventTracker)
        }
    }
    fun inject(fragment: FiltersFragment) = with(first) {
        fragment.assistedFactory = FiltersAssistedFactory {
            FiltersViewModel(FilterModelBuilder(), CatalogFilterLoader(dispatcherDefault, filterState), FilterSelectionMerger(), it)
        }
    }
    fun inject(fragment: OrderTypeFragment) = with(first) {
        fragment.assistedFactory = OrderTypeViewModel.Factory {
            OrderTypeViewModel(filterState, OrderTypeUpdater(filterState), AvailableOrderTypes(demoShopCheck), it)
        }
    }
    fun inject(fragment: ProductCertificatesFragment) = with(first) {
        fragment.assistedFactory = ProductCertificatesViewModelFactory {
            CertificateViewModel(PartnerNameProvider(shopApi), AppEventsSource(eventApi), it)
        }
    }
    // endregion

    // region orders
    // endregion

    // region orders-b
    fun inject(fragment: dalterio.DalteRioFragment) = with(first) {
        fragment.assistedFactory = dalterio.DalteRioAssistedFactory {
            dalterio.DalteRioViewModel(
                app.dalterio.OrderTemplateProductsRemover(dispatcherDefault, orderTemplateApi),
                app.dalterio.StoreTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.DeleteTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.FetchOrderTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.DalteRioFlowProvider(orderTemplateApi),
                catalogSyncStateProvider,
                app.catalog.CatalogSyncCoordinator(dispatcherDefault, app.shop2.GetShopUseCase(shopApi),
                    catalogSyncStateProvider, catalogSyncWorkManager, catalogSyncApi),
            )
        }
    }
    // endregion

    // region account
    fun inject(fragment: ui.personalmessage.PersonalMessageFragment) = with(first) {
        fragment.intentStarter = client.navigator
        fragment.assistedFactory = ui.personalmessage.PersonalMessageAssistedFactory {
            ui.personalmessage.PersonalMessageViewModel(app.config.CredentialsProvider(tokenStorage),
                di.provider.GetUrlsForBrowserUseCase(consentApi),
                app.factory4.PersonalMessageReadMarker(dispatcherDefault, app.events.tracking.AppEventTracker(applicationIoScope, eventApi), checkoutApi),
                usecase.GetShareAppInfoUseCase(app.cydatra.pro.data.repository.ShareAppRepositoryImpl(dispatcherIo, sweetLifeApi, context), settingsPrefs),
                app.factory2.FontFixingInfoProvider(shopApi), it)
        }
    }
    internal fun inject(fragment: app.settings.SettingsFragment) = with(first) {
        fragment.assistedFactory = app.settings.ShopSettingsViewModelFactory {
            app.settings.ShopSettingsViewModel(app.shop2.PartnerShopsUseCase(dispatcherDefault, shopApi),
                app.shop2.ReloadShopsUseCase(dispatcherDefault, shopApi), app.shop2.GetShopUseCase(shopApi),
                app.shop2.ShopFlowProvider(shopApi), app.shop2.ShopWriteUseCase(shopApi),
                app.shop2.ShopCodeSearchUseCase(dispatcherDefault, shopApi), app.shop2.FindShopUseCase(dispatcherDefault, shopApi),
                app.session2.LogoutUseCase(dispatcherDefault, userApi, appInfo, settingsPrefs, catalogDao, shopApi),
                app.order.PartnerNameProvider(shopApi))
        }
    }
    fun inject(fragment: partnerinfo.PartnerInfoFragment) = with(first) {
        val partners = app.cydatra.pro.data.repository.RemoteRepository(dispatcherIo, sweetLifeApi)
        fragment.intentStarter = client.navigator
        fragment.assistedFactory = partnerinfo.PartnerInfoAssistedFactory {
            partnerinfo.PartnerInfoViewModel(app.order.UserDataLoader(dispatcherDefault, partners, GetUserInfoUseCase(userApi)),
                app.order.ShopDataLoader(dispatcherDefault, partners, GetUserInfoUseCase(userApi)), it)
        }
    }
    fun inject(fragment: app.selectshop.SelectShopFragment) = with(first) {
        fragment.assistedFactory = app.selectshop.SelectShopPresenterFactory {
            app.selectshop.SelectShopViewModel(app.shop2.PartnerShopsUseCase(dispatcherDefault, shopApi), app.shop2.GetShopUseCase(shopApi),
                app.shop2.ShopWriteUseCase(shopApi), app.shop2.SaveCurrentShopUseCase(shopApi, settingsPrefs), it)
        }
    }
    fun inject(fragment: auth.verify.VerifyFragment) = with(first) {
        fragment.assistedFactory = auth.verify.VerifyViewModel.AssistedFactory {
            auth.verify.VerifyViewModel(app.shop.ResendTimer(registrationApi), app.shop.RegistrationDataProvider(registrationApi),
                app.shop.SessionCalls(dispatcherDefault, registrationApi), app.shop.RegistrationCalls(dispatcherDefault, registrationApi),
                app.shop.ShopFetcher(dispatcherDefault, registrationApi), app.events.tracking.AppEventTracker(applicationIoScope, eventApi), it)
        }
    }
    fun inject(fragment: app.ui.login.LoginFragment) = with(first) {
        fragment.assistedFactory = app.ui.login.PhoneAuthViewModelFactory {
            app.ui.login.PhoneAuthViewModel(app.shop.PhoneNumberResolver(registrationApi, userApi), app.shop.ResendTimer(registrationApi),
                app.shop.RegistrationDataProvider(registrationApi), app.shop.SessionCalls(dispatcherDefault, registrationApi), it)
        }
    }
    fun inject(fragment: app.registershop2.RegisterShopFragment) = with(first) {
        fragment.assistedFactory = app.registershop2.RegisterShopAssistedFactory { payload, phoneLength ->
            app.registershop2.RegisterShopViewModel(app.shop.RegistrationCalls(dispatcherDefault, registrationApi),
                app.shop.PhoneNumberResolver(registrationApi, userApi), app.shop.ResendTimer(registrationApi),
                app.shop.RegistrationDataProvider(registrationApi), app.shop.RegisterShopDraftProvider(registrationApi),
                app.shop.ShopRegistrar(registrationApi), payload, phoneLength)
        }
    }
    fun inject(fragment: app.notificationsettings.NotificationSettingsFragment) = with(first) {
        val settings = app.cydatra.pro.data.repository.NotificationSettingRepositoryImpl(dispatcherIo, sweetLifeApi, database)
        fragment.assistedFactory = app.notificationsettings.NotificationSettingsViewModelFactory {
            app.notificationsettings.NotificationSettingsViewModel(it, app.notify.NotificationSettingsReader(dispatcherDefault, settings),
                app.notify.NotificationSettingsWriter(dispatcherDefault, settings), app.shop2.ShopWriteUseCase(shopApi),
                app.shop2.ShopSyncUseCase(shopApi), app.order.PartnerNameProvider(shopApi))
        }
    }
    fun inject(fragment: contact.ContactFragment) {
        fragment.assistedFactory = contact.ContactViewModelAssistedFactory { payload, maxCodeLength ->
            contact.ContactViewModel(app.shop.CodeCalls(first.dispatcherDefault, first.registrationApi), payload, maxCodeLength)
        }
    }
    // endregion

    // region engagement
    fun inject(fragment: garlalor.GarlaLorFragment) = with(first) {
        fragment.assistedFactory = garlalor.GarlaLorAssistedFactory {
            garlalor.GarlaLorViewModel(app.catalog2.GarlaLorLoader(dispatcherIo, catalogDao),
                app.filter.FavoriteBrandFilterLoader(dispatcherIo, catalogDao), app.order.PartnerNameProvider(shopApi), it)
        }
    }
    // endregion

    // region engagement-b
    fun inject(fragment: bonuslist.BonusListFragment) {
        fragment.assistedFactory = bonuslist.BonusListAssistedFactory {
            bonuslist.BonusListViewModel(app.factory.CartBonusLoader(first.dispatcherIo, first.cartApi))
        }
    }
    fun inject(fragment: app.survey.dialog.SurveyAlertDialogFragment) {
        fragment.assistedFactory = app.survey.dialog.SurveyAlertDialogViewModelFactory {
            app.survey.dialog.SurveyAlertDialogViewModel(it, app.survey.SurveyDeclineController(first.applicationIoScope, first.surveyApi))
        }
    }
    fun inject(fragment: app.belvidor.createrefundrequest.CreateRefundRequestFragment) = with(first) {
        fragment.assistedFactory = app.belvidor.createrefundrequest.CreateRefundRequestAssistedFactory {
            app.belvidor.createrefundrequest.CreateRefundRequestViewModel(
                app.factory3.CreateBelviDorRequestUseCase(dispatcherDefault, belviDorRepository, appEventTracker), appEventTracker, it)
        }
    }
    fun inject(fragment: belvidor.refundrequests.RefundRequestsFragment) = with(first) {
        fragment.assistedFactory = belvidor.refundrequests.BelviDorRequestsViewModel.AssistedFactory {
            belvidor.refundrequests.BelviDorRequestsViewModel(
                app.factory3.FetchBelviDorByIdUseCase(dispatcherDefault, belviDorRepository),
                app.factory3.DeleteBelviDorUseCase(dispatcherDefault, belviDorRepository), client.appEventsSource())
        }
    }
    // endregion

    // region main-screen
    fun inject(fragment: WebviewFragment) {
        fragment.assistedFactory = WebViewAssistedFactory {
            WebviewViewModel(
                GetUrlsForBrowserUseCase(first.consentApi), GetUserInfoUseCase(first.userApi),
                CredentialsProvider(first.tokenStorage), ConfigValueProvider(first.tokenStorage),
                FontFixingInfoProvider(first.shopApi), it
            )
        }
    }
    // endregion

    // region home
    // endregion
}
