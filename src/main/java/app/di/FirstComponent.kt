package app.di

import android.content.Context
import startup.StartupChecker

/**
 * The app-wide component (Dagger's application component, written by hand): what lives as long as
 * the process, such as settings, network, database, repositories and use cases, built from the
 * factories and modules in app/di2 and app/di/providers. ContextComponentBuilder builds it once;
 * ComponentProvider.getFirst() hands it out. A singleton is a `by lazy` property, anything else a
 * getter that builds a new instance. Each part adds its members in its own region.
 */
class FirstComponent(val context: Context) {

    // region start
    val contextWrapper by lazy { AppContextWrapper() }
    val startupChecker by lazy { StartupChecker(context) }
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
    val schedulerProvider by lazy {
        app.di2.SchedulerProvider(
            io.reactivex.schedulers.Schedulers.io(),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
    }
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
