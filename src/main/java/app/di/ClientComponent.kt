package app.di

import app.events.tracking.AppEventsSource

/**
 * The screen-level component (written by hand): presenters, view models, routers and what the
 * activities and workers take, built from what FirstComponent holds. ComponentProviderBuilder
 * builds it once; ComponentProvider.getSecond() hands it out. A presenter is built anew on each
 * read, as Moxy asks for one per view. Each part adds its members in its own region.
 */
class ClientComponent(val first: FirstComponent) {

    // region start
    fun appEventsSource() = AppEventsSource(first.eventApi)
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
    fun bottomSheetContainerPresenter() = gb.cydatra.pro.ui.legacy.presenter.BottomSheetContainerPresenter(
        app.events.tracking.AppEventTracker(first.applicationIoScope, first.eventApi),
        first.schedulerProvider
    )
    // endregion

    // region catalog
    // endregion

    // region orders
    // endregion

    // region account
    // endregion

    // region engagement
    // endregion
}
