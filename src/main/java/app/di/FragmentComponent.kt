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
    // endregion

    // region engagement
    fun inject(fragment: garlalor.GarlaLorFragment) = with(first) {
        fragment.assistedFactory = garlalor.GarlaLorAssistedFactory {
            garlalor.GarlaLorViewModel(app.catalog2.GarlaLorLoader(dispatcherIo, catalogDao),
                app.filter.FavoriteBrandFilterLoader(dispatcherIo, catalogDao), app.order.PartnerNameProvider(shopApi), it)
        }
    }
    internal fun inject(fragment: app.ui.reportproblem.ReportProblemFragment) = with(first) {
        fragment.assistedFactory = app.ui.reportproblem.ReportProblemPresenterCreator {
            app.ui.reportproblem.ReportProblemViewModel(usecase.GetUserInfoUseCase(userApi),
                app.auth.CommonUseCase(dispatcherIo, app.cydatra.pro.data.repository.RemoteRepository(dispatcherIo, sweetLifeApi)),
                app.order.PartnerNameProvider(shopApi), app.shop2.ShopSyncUseCase(shopApi), it)
        }
    }
    // endregion

    // region engagement-b
    // endregion

    // region main-screen
    // endregion

    // region home
    // endregion
}
