package gb.cydatra.pro.domain.legacy;

import repository.ShopApi;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.yandex.mapkit.map.PlacemarkMapObject;

import gb.cydatra.pro.data.source.api.exception.CarOnlineError;
import gb.cydatra.pro.data.source.api.request.wialon.WialonLoginParams;
import gb.cydatra.pro.data.source.api.request.wialon.WialonSearchParams;
import gb.cydatra.pro.data.source.api.response.GetCarLastInfoResponse;
import gb.cydatra.pro.domain.model.CarGps;
import gb.cydatra.pro.domain.model.WialonAuthResponse;
import gb.cydatra.pro.domain.model.shop.Partner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import config.WialonConfig;

import api.BackendApi;
import app.api.WialonApi;

import ya.a_2;

/**
 * Keeps Wialon session state and the order-created flag, and builds car position streams from the
 * backend and from Wialon.
 */
public class ClientInteractor {
    private final a_2 markerAddedSubject = a_2.S();
    private final a_2 positionChangedSubject = a_2.S();
    private final BackendApi swnnApi;
    private final WialonApi wialonApi;
    private final ShopApi shopRepository;
    /**
     * Stored only for callers; this class never disposes it.
     */
    private Disposable wialonLoginSubscription;
    private boolean isOrderCreated = false;

    /**
     * Token and sid are held for callers; startFetchingWialonCarGps takes its sid as an argument
     * instead of reading wialonSid.
     */
    private String wialonToken;
    private String wialonSid;

    /**
     * Set only by wialonLogin, so every Wialon request must come after a login.
     */
    private String wialonUrl;

    public ClientInteractor(BackendApi swnnApi, WialonApi wialonApi,

                            ShopApi shopRepository) {
        this.swnnApi = swnnApi;
        this.wialonApi = wialonApi;
        this.shopRepository = shopRepository;
    }

    public Flowable getCoordinates(String orderId){
        return Observable.h(() -> {
            return swnnApi.getCarLastInfo(orderId)
                    .u(response -> {
                        // A response with no GPS becomes CarOnlineError, so this step never emits
                        // a null CarGps.
                        CarGps carGps = ((GetCarLastInfoResponse) response).getCarGps();
                        if (carGps == null) {
                            throw new CarOnlineError();
                        } else {
                            return carGps;
                        }
                    })
                    .A(error -> {
                        return ((Observable) error).i(3L, TimeUnit.SECONDS);
                    });
        })
                .M(5L, TimeUnit.SECONDS)
                .O(BackpressureStrategy.LATEST);
    }

    /**
     * Without a shop or partner only the relative "/wialon/ajax.html" is returned. Otherwise the
     * result is https plus the partner's server plus that path.
     */
    public String getCurrentPartnerVialonServer() {
        Partner partner = shopRepository.getShop2() != null
                ? shopRepository.getShop2().getPartner()
                : null;

        if (partner != null) {
            String url = "https://" + partner.getWialonServer();
            if (!url.trim().isEmpty()) {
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
        markerAddedSubject.b(marker);
    }

    public void notifyPositionChangedListener(PlacemarkMapObject marker){
        positionChangedSubject.b(marker);
    }

    public void setOrderCreated(boolean orderCreated) {
        isOrderCreated = orderCreated;
    }

    public void setWialonLoginSubscription(Disposable wialonLoginSubscription) {
        this.wialonLoginSubscription = wialonLoginSubscription;
    }

    public void setWialonSid(String wialonSid) {
        this.wialonSid = wialonSid;
    }

    public void setWialonToken(String wialonToken) {
        this.wialonToken = wialonToken;
    }

    public Flowable startFetchingWialonCarGps(String sid, int unitId){
        return Observable.h(() -> {
            // wialonUrl is still null here unless wialonLogin ran first. The body is the unit id
            // with the fixed search params as JSON; sid goes separately.
            return wialonApi.post(wialonUrl, "core/search_item", new Gson().toJson(new WialonSearchParams(unitId, WialonConfig.WIALON_SEARCH_PARAMS)), sid)
                    .A(error -> {
                        // The config delay is read in seconds.
                        return ((Observable) error).i(WialonConfig.WIALON_GET_CAR_SLEEPING_SLICE_DELAY, TimeUnit.SECONDS);
                    });
        })
                .M(15L, TimeUnit.SECONDS)
                .O(BackpressureStrategy.LATEST);
    }

    public Observable<WialonAuthResponse> wialonLogin(String token) {
        // Resolved once on first login and then reused, so a later change of shop or partner does
        // not change the server.
        if (wialonUrl == null) {
            wialonUrl = getCurrentPartnerVialonServer();
        }

        String json = new Gson().toJson(new WialonLoginParams(token));
        return wialonApi.login(wialonUrl, "token/login", json);
    }
}
