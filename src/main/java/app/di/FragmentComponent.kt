package app.di

import appdialog.AppDialogFragment
import appupdate.AppUpdateFragment
import appupdate.AppUpdateViewModel
import appupdate.AppUpdateViewModelFactory
import appdialog.AppDialogProvider
import appdialog.AppDialogViewModel
import app.cart.usecase.CartProductCounter
import app.catalog2.ProductWithCartCountLoader
import app.config.ConfigValueProvider
import app.maininfo.LogMainInfoButtonPressUseCase
import app.mainscreen.MainInfoFragment
import app.mainscreen.MainInfoViewModel
import app.order.PartnerNameProvider
import app.story.GetStoryByIdUseCase
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import usecase.GetPopUpForMainPageUseCase
import usecase.GetShareAppInfoUseCase
import app.config.CredentialsProvider
import app.factory2.FontFixingInfoProvider
import app.webview.WebViewAssistedFactory
import app.webview.WebviewFragment
import app.webview.WebviewViewModel
import di.provider.GetUrlsForBrowserUseCase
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
    fun inject(fragment: MainInfoFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf {
            MainInfoViewModel(
                GetPopUpForMainPageUseCase(profileApi), LogMainInfoButtonPressUseCase(profileApi),
                GetShareAppInfoUseCase(shareAppApi, settingsPrefs),
                ProductWithCartCountLoader(dispatcherDefault, CartProductCounter(cartApi), catalogDao),
                PartnerNameProvider(shopApi), GetStoryByIdUseCase(dispatcherDefault, storyApi)
            )
        }
    }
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
