/*
 * Decides where the app goes from the splash screen. checkNewVersion asks for a version message,
 * and loadCatalog then rebuilds the cache or fetches the catalog. Once that completes, routeByImei
 * opens the main screen, or for an empty message routeByRegistration reports the registration
 * status. On first attach the presenter separately loads the user name and the registration flag
 * and calls updateLocalGroupsCount. Construction schedules the FenmeNia update.
 */
package gb.cydatra.pro.presentation.presenter

import android.text.TextUtils
import ac.a_2
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.FenmeNiaInteractor
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import rx.applySchedulers
import scheduler.SchedulerProvider
import shop.ShopRepository
import view.SplashView

@InjectViewState
class SplashPresenter(
    private val clientInteractor: ClientInteractor,
    fenmeNiaInteractor: FenmeNiaInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<SplashView>(schedulerProvider) {

    /**
     * This runs at construction, before any view attaches, so each presenter instance schedules
     * the update once.
     */
    init {
        fenmeNiaInteractor.scheduleFenmeNiaUpdate()
    }

    private fun routeByImei(message: String) {
        // A non-empty message opens the main screen with that text. An empty one, such as the ""
        // passed after a failed version check, falls through to the registration check.
        if (!TextUtils.isEmpty(message)) {
            viewState.openMainScreen(message)
        } else {
            routeByRegistration()
        }
    }

    fun routeByRegistration() {
        addDisposable(
            clientInteractor.userRegistrationStatus
                .compose(singleSchedulers())
                .subscribe(
                    { isRegistered -> viewState.showRegistered(isRegistered) },
                    { error -> viewState.showRegistrationError(error) }
                )
        )
    }

    fun loadCatalog(message: String, isNeedUpdate: Boolean) {
        viewState.showLoading()
        // The cache is cleared and reloaded if the database helper reports an upgrade or the
        // version check asked for an update. Otherwise forceGetShopCatalog runs.
        val load = if (clientInteractor.databaseRepository.databaseHelper.isUpgrading() || isNeedUpdate)
            clientInteractor.clearCacheAndUpdate()
        else
            clientInteractor.forceGetShopCatalog()

        // Routing waits until the load completes. A failed load shows the error and does not route
        // at all.
        addDisposable(
            load
                .compose(singleSchedulers())
                .subscribe({ routeByImei(message) }, ::showError)
        )
    }

    fun saveImei(imei: String) {
        clientInteractor.saveIMEIinApp(imei)
    }

    private fun showError(error: Throwable) {
        viewState.showError(error)
    }

    fun initLogging() {
        clientInteractor.initLoggingKeys()
    }

    fun checkNewVersion() {
        addDisposable(
            clientInteractor.getNewVersionMessage("335", false)
                .timeout(3000, TimeUnit.MILLISECONDS)
                .compose(singleSchedulers())
                .subscribe(
                    { (message, needUpdate) -> loadCatalog(message, needUpdate.needUpdate) },
                    { throwable ->
                        a_2.a.d(throwable)
                        // The empty message here makes routeByImei fall back to
                        // routeByRegistration.
                        loadCatalog("", false)
                    },
                )
        )
    }

    private fun loadUserName() {
        addDisposable(
            clientInteractor.individualUserName
                .compose(singleSchedulers())
                .subscribe(
                    { userName -> if (userName.length > 0) viewState.setUserName(userName) else viewState.setUserName("") },
                    { viewState.setUserName("") }
                )
        )
    }

    private fun checkUserRegistration() {
        addDisposable(
            clientInteractor.userRegistrationStatus
                .compose(singleSchedulers())
                .subscribe(
                    { isRegistered -> viewState.setRegistered(isRegistered) },
                    { viewState.setRegistered(false) }
                )
        )
    }

    private fun loadLocalGroups() {
        addDisposable(
            Single.fromCallable {
                catalogInteractor.updateLocalGroupsCount(shopRepository.getShopId())
            }
                .applySchedulers()
                .subscribe(CompletableNoOpConsumer, ErrorLoggingAction)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The three requests start one after another without waiting, so their results can reach
        // the view in any order.
        loadUserName()
        checkUserRegistration()
        loadLocalGroups()
    }
}
