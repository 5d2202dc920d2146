/*
 * Backs a settings screen that chooses a backend base URL, stores credentials and wipes user data.
 * On first attach the view gets a fixed list of six URLs. saveSettings writes non-empty values
 * into ConfigRepository, and baseUrl reads the stored URL back. clearUserData2 clears the data off
 * the main thread and then clears the image cache.
 */
package gb.cydatra.pro.presentation.presenter

import ac.a_2
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.repository.ConfigRepository
import gb.cydatra.pro.utils.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import app.di2.SchedulerProvider
import view.SystemView

@InjectViewState
class SystemPresenter(
    private val clientInteractor: ClientInteractor,
    private val configRepository: ConfigRepository,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<SystemView>(schedulerProvider) {

    // Base URLs offered for selection
    private val urls = listOf(
        "https://cws.backend.example/WS/hs/",
        "https://tester-cws.backend.example/WS/hs/",
        "https://market.backend.example/WS/hs/",
        "https://market.backend.example/WS_user1/hs/",
        "https://cws.backend.example/WS_user2/hs/",
        "https://cws.backend.example/WS_copy/hs/",
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showUrls(urls)
    }

    fun saveSettings(url: String, login: String, password: String) {
        // An empty field keeps the stored value, yet showSettingsSaved is called in every case.
        if (url.length > 0) {
            configRepository.swnnBaseUrl = url
        }
        if (login.length > 0) {
            configRepository.login = login
        }
        if (password.length > 0) {
            configRepository.password = password
        }
        viewState.showSettingsSaved()
    }

    val baseUrl: String get() = configRepository.swnnBaseUrl

    fun clearUserData2() {
        // Work runs on the io scheduler and results come back on the Android main thread, because
        // both callbacks update the view.
        trackDisposable {
            clientInteractor.clearUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The image cache is cleared only after clearUserData completes. On error
                        // it is left as it was.
                        ImageLoader.clearCache()
                        viewState.showDataCleared()
                    },
                    {
                        viewState.showError(it)
                        a_2.a.d(it)
                    }
                )
        }
    }
}
