package app.di

import appdialog.AppDialogFragment
import appupdate.AppUpdateFragment
import appupdate.AppUpdateViewModel
import appupdate.AppUpdateViewModelFactory
import appdialog.AppDialogProvider
import appdialog.AppDialogViewModel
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
    // endregion

    // region orders-b
    // endregion

    // region account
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
    // endregion

    // region engagement-b
    // endregion

    // region main-screen
    // endregion

    // region home
    // endregion
}
