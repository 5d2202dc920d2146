/*
 * Wipes local user data, tells whether the current shop is a demo, and polls a car's GPS position,
 * either from the main API by order id or from the Wialon server tied to the shop's partner. The
 * Wialon token, the sid, the login subscription and an order-created flag sit in plain fields with
 * getters and setters. wialonLogin must run before startFetchingWialonCarGps, because only
 * wialonLogin sets the server URL that polling reads. Markers passed to the two notify methods are
 * pushed into PublishSubjects.
 */
package gb.cydatra.pro.domain.legacy;

import app.session.LogoutCleaner;

import repository.ShopApi;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.yandex.mapkit.map.PlacemarkMapObject;

import gb.cydatra.pro.data.source.api.exception.CarOnlineError;
import gb.cydatra.pro.data.source.api.request.wialon.WialonLoginParams;
import gb.cydatra.pro.data.source.api.request.wialon.WialonSearchParams;
import gb.cydatra.pro.domain.model.CarGps;
import gb.cydatra.pro.domain.model.WialonAuthResponse;
import gb.cydatra.pro.domain.model.shop.Partner;
import gb.cydatra.pro.domain.model.shop.Shop;
import app.api.WialonApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import config.WialonConfig;

import app.api.SweetLifeApi;

import io.reactivex.subjects.PublishSubject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class ClientInteractor {
    /**
     * A PublishSubject hands each marker only to observers subscribed at that moment; earlier
     * markers are not replayed.
     */
    private final PublishSubject<PlacemarkMapObject> markerAddedSubject = PublishSubject.create();
    private final PublishSubject<PlacemarkMapObject> positionChangedSubject = PublishSubject.create();
    private final SweetLifeApi swnnApi;
    private final WialonApi wialonApi;
    private final ShopApi shopRepository;
    private final LogoutCleaner logoutCleaner;
    private Disposable wialonLoginSubscription;
    private boolean isOrderCreated = false;

    private String wialonToken;
    private String wialonSid;

    /**
     * Null until wialonLogin runs; startFetchingWialonCarGps reads it when its stream is
     * subscribed.
     */
    private String wialonUrl;

    public ClientInteractor(SweetLifeApi swnnApi, WialonApi wialonApi,

                            ShopApi shopRepository, LogoutCleaner logoutCleaner) {
        this.swnnApi = swnnApi;
        this.wialonApi = wialonApi;
        this.shopRepository = shopRepository;
        this.logoutCleaner = logoutCleaner;
    }

    /**
     * Wipes the local user data (settings, database, current shop) on subscription; the server
     * session is left alone.
     */
    public Completable clearUserData() {
        // runBlocking turns the suspend clearAll into a plain call, so the subscribing thread
        // waits until cleanup finishes.
        return Completable.fromAction(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> logoutCleaner.clearAll(false, continuation)));
    }

    /**
     * True when no shop is selected or the selected one is a demo shop.
     */
    public Boolean currentShopIsDemoOrNull() {
        Shop currentShop = shopRepository.getShop();
        return currentShop == null || currentShop.isDemo();
    }

    /**
     * After each request completes, repeatWhen resubscribes 3 s later, and timeout fails the
     * stream if 5 s pass without an item. A 1 s reply gives gaps of about 4 s, while a reply
     * slower than 2 s pushes the gap past 5 s and ends the stream with a TimeoutException.
     */
    public Flowable getCoordinates(String orderId){
        return Observable.defer(() -> {
            return swnnApi.getCoordinates(orderId)
                    .map(response -> {
                        CarGps carGps = response.getCarGps();
                        if (carGps == null) {
                            // A reply with no fix ends the whole polling stream with this error;
                            // nothing here retries.
                            throw new CarOnlineError();
                        } else {
                            return carGps;
                        }
                    })
                    .repeatWhen(completed -> completed.delay(3L, TimeUnit.SECONDS));
        })
                .timeout(5L, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Joins the https scheme, the partner's wialonServer value and the ajax path. With no shop, no
     * partner, or a null or blank server, only the relative path is returned.
     */
    public String getCurrentPartnerVialonServer() {
        Partner partner = shopRepository.getShop() != null
                ? shopRepository.getShop().getPartner()
                : null;

        if (partner != null) {
            String url = "https://" + partner.getWialonServer();
            if (partner.getWialonServer() != null && !partner.getWialonServer().trim().isEmpty()) {
                return url + "/wialon/ajax.html";
            }
        }

        return "/wialon/ajax.html";
    }

    public Disposable getWialonLoginSubscription() {
        return wialonLoginSubscription;
    }

    public String getWialonSid() {
        return wialonSid;
    }

    public String getWialonToken() {
        return wialonToken;
    }

    public boolean isOrderCreated() {
        return isOrderCreated;
    }

    public void notifyMarkerAddedListener(PlacemarkMapObject marker){
        markerAddedSubject.onNext(marker);
    }

    public void notifyPositionChangedListener(PlacemarkMapObject marker){
        positionChangedSubject.onNext(marker);
    }

    public void setOrderCreated(boolean orderCreated) {
        isOrderCreated = orderCreated;
    }

    /**
     * Only stored here; nothing in this class disposes it.
     */
    public void setWialonLoginSubscription(Disposable wialonLoginSubscription) {
        this.wialonLoginSubscription = wialonLoginSubscription;
    }

    public void setWialonSid(String wialonSid) {
        this.wialonSid = wialonSid;
    }

    public void setWialonToken(String wialonToken) {
        this.wialonToken = wialonToken;
    }

    /**
     * Polls the search endpoint for one unit with the given sid and resubscribes
     * WIALON_GET_CAR_SLEEPING_SLICE_DELAY seconds after each reply. The stream fails once that
     * delay plus the reply time exceeds 15 s. Replies are passed on unmapped.
     */
    public Flowable startFetchingWialonCarGps(String sid, int unitId){
        return Observable.defer(() -> {
            return wialonApi.searchById(wialonUrl, "core/search_item", new Gson().toJson(new WialonSearchParams(unitId, WialonConfig.WIALON_SEARCH_PARAMS)), sid)
                    .repeatWhen(completed -> {
                        return completed.delay(WialonConfig.WIALON_GET_CAR_SLEEPING_SLICE_DELAY, TimeUnit.SECONDS);
                    });
        })
                .timeout(15L, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Returns the login request without keeping its sid or the token; setWialonSid and
     * setWialonToken are separate calls.
     */
    public Observable<WialonAuthResponse> wialonLogin(String token) {
        // Resolved on every login, so a later change of shop or partner uses that partner's server.
        wialonUrl = getCurrentPartnerVialonServer();

        String json = new Gson().toJson(new WialonLoginParams(token));
        return wialonApi.loginWithToken(wialonUrl, "token/login", json);
    }
}
