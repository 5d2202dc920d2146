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
    fun inject(fragment: caltario.CaltaRioFragment) = with(first) {
        val stories = app.story.GetStoriesUseCase(dispatcherDefault, usecase.GetUserInfoUseCase(userApi),
            app.shop2.DemoShopCheckUseCase(app.shop2.GetShopUseCase(shopApi)),
            app.cydatra.pro.data.repository.StoryRepositoryImpl(dispatcherIo, sweetLifeApi))
        fragment.assistedFactory = object : caltario.CaltaRioViewModel.Factory {
            override fun create(payload: gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload) =
                caltario.CaltaRioViewModel(app.story.GetCaltaRioUseCase(dispatcherDefault, stories), payload)
        }
    }
    fun inject(fragment: garleren.GarleRenFragment) = with(first) {
        val news = app.cydatra.pro.data.repository.VeldeTraRepositoryImpl(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        val stories = app.cydatra.pro.data.repository.StoryRepositoryImpl(dispatcherIo, sweetLifeApi)
        fragment.assistedFactory = garleren.GarleRenAssistedFactory {
            garleren.GarleRenViewModel(app.avocado.AvocadoLoader(news), app.avocado.AvocadoDetailLoader(news),
                app.story.GetStoryByIdUseCase(dispatcherDefault, stories), it)
        }
    }
    // endregion

    // region main-screen
    // endregion

    // region home
    // endregion
}
