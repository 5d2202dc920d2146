/*
 * Syncs one shop's goods catalog from the server into the local database and records a per-shop
 * sync state (new, in progress, success, failed) with the time of the last good sync.
 * syncGoodsCatalogForShop reads that state and calls loadGoodsCatalogForShop only when a reload is
 * due. The parser field is set while a response is parsed and read by the progress getters, so a
 * progress bar can poll them during a sync. The class also polls car coordinates, loads favourites
 * after each catalog load, and requests or fetches the unknown-goods list for the current shop's
 * agent code.
 */
package gb.cydatra.pro.domain.legacy;

import app.di2.SchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import gb.cydatra.pro.model.DeviceRepository;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import repository.ShopRepository;

import repository.CartApi;

import okhttp3.ResponseBody;

import gb.cydatra.pro.data.source.api.exception.CarOnlineError;
import gb.cydatra.pro.data.source.api.exception.SwnnApiException;
import gb.cydatra.pro.data.source.api.request.RecommendRequest;
import gb.cydatra.pro.data.source.api.response.FavoritesResponse;
import gb.cydatra.pro.data.source.api.response.GetCatalogResponse;
import gb.cydatra.pro.data.source.database.DatabaseRepository;
import gb.cydatra.pro.data.source.database.dao.GoodsDAO;
import gb.cydatra.pro.data.source.database.dbo.CatalogSyncState;
import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;
import gb.cydatra.pro.data.source.database.dbo.Shop;
import gb.cydatra.pro.domain.model.CarGps;
import gb.cydatra.pro.utils.jsonDeserialization.ResponseParser;
import gb.cydatra.pro.utils.ExceptionLogger;

import io.reactivex.Observable;

import java.io.IOException;

import timber.log.Timber;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DateUtils;

import gb.cydatra.pro.model.api.CatalogApi;
import gb.cydatra.pro.model.api.NewEndpointApi;

import gb.cydatra.pro.model.SwnnJobDispatcher;

public class CatalogInteractor {
    /**
     * Null when no catalog response is being parsed; replaced by each load and cleared by
     * clearZipParser.
     */
    private ResponseParser parser = null;

    private final SchedulerProvider schedulerProvider;
    private final CatalogApi catalogApi;
    private final NewEndpointApi newEndpointApi;
    private final IPreferencesRepository preferences;
    private final DeviceRepository deviceRepository;
    private final DatabaseRepository databaseRepository;
    private final SwnnJobDispatcher jobDispatcher;
    private final ShopRepository shopRepository;
    private final CartApi syncCartOnAppScopeUseCase;

    public CatalogInteractor(
            SchedulerProvider schedulerProvider,
            CatalogApi catalogApi,
            NewEndpointApi newEndpointApi,
            IPreferencesRepository preferences,
            DeviceRepository deviceRepository,
            DatabaseRepository databaseRepository,
            SwnnJobDispatcher jobDispatcher,
            ShopRepository shopRepository,
            CartApi syncCartOnAppScopeUseCase
    ) {
        this.schedulerProvider = schedulerProvider;
        this.catalogApi = catalogApi;
        this.newEndpointApi = newEndpointApi;
        this.preferences = preferences;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.jobDispatcher = jobDispatcher;
        this.shopRepository = shopRepository;
        this.syncCartOnAppScopeUseCase = syncCartOnAppScopeUseCase;
    }

    public void clearZipParser() {
        databaseRepository.resetUpdateTablesProgress();
        parser = null;
    }

    public long getCurrentReadBytes() {
        ResponseParser currentParser = parser;
        if (currentParser == null) {
            // Without a parser, getTotalBytes returns 100, so table progress 60 reports 20 of 100.
            return databaseRepository.getUpdateTablesProgress() / 3;
        }
        // One third of the total is counted at once and two thirds follow the bytes read, then
        // everything is scaled by table progress; total 900, read 450, progress 50 gives (300 +
        // 300) * 50 / 100 = 300 of 900.
        return ((currentParser.getTotalBytes() / 3L + currentParser.getReadBytes() * 2L / 3L) * databaseRepository.getUpdateTablesProgress() / 100L);
    }

    public long getTotalBytes() {
        ResponseParser currentParser = parser;
        if (currentParser == null) {
            // Matches the 100-based scale used by getCurrentReadBytes when there is no parser.
            return 100;
        }
        return currentParser.getTotalBytes();
    }

    private String getIMEI() {
        return deviceRepository.getIMEI();
    }

    private String getPhone() {
        return preferences.getPhone();
    }

    public Single<CatalogSyncState> syncGoodsCatalogForShop(final String shopReferences) {
        Timber.d("syncGoodsCatalogForShop");

        // Reload the catalog when the last sync failed (3), never ran (0), is still marked as
        // synchronizing (1), or succeeded (2) but is outdated.

        return Single
                .fromCallable(() -> {
                    CatalogSyncState storedState = databaseRepository.getCatalogSyncStateForShop(shopReferences);
                    // A shop with no stored state is treated as new, with lastSync 0.
                    return storedState != null ? storedState : new CatalogSyncState(shopReferences, CatalogSyncState.STATE_NEW, 0);
                })
                .flatMap(catalogSyncState -> {
                    if (catalogSyncState.getState() == CatalogSyncState.STATE_FAILED
                            || catalogSyncState.getState() == CatalogSyncState.STATE_NEW
                            || catalogSyncState.getState() == CatalogSyncState.STATE_PROGRESS
                            || (catalogSyncState.getState() == CatalogSyncState.STATE_SUCCESS && new Date(catalogSyncState.getLastSync()).before(DateUtils.getInstance().getSyncThresholdDate()))
                    ) {
                        return loadGoodsCatalogForShop(shopReferences);
                    }
                    // A recent success is returned as stored, with no network call.
                    return Single.just(catalogSyncState);
                })
                .map(catalogSyncState -> {
                    // A sync left in the synchronizing state is marked as failed.
                    if (catalogSyncState.getState() == CatalogSyncState.STATE_PROGRESS) {
                        catalogSyncState.setState(CatalogSyncState.STATE_FAILED);
                        // Saving the change means later reads see the failed state instead of a
                        // sync that seems to be still running.
                        databaseRepository.saveCatalogSyncState(catalogSyncState);
                    }
                    return catalogSyncState;
                });
    }

    /**
     * The steps before the return run at once on the calling thread, inside flatMap in
     * syncGoodsCatalogForShop; only the network request and parsing are deferred.
     */
    private Single<CatalogSyncState> loadGoodsCatalogForShop(final String shopReferences) {
        clearZipParser();
        Timber.d("loadGoodsCatalogForShop");
        CatalogSyncState catalogSyncState = databaseRepository.getCatalogSyncStateForShop(shopReferences);
        // Every failure below writes this previous time back, so a failed reload keeps the last
        // good sync time.
        long lastSync = catalogSyncState == null ? 0L : catalogSyncState.getLastSync();

        // The state is marked in progress before the request, so a sync that never finishes is
        // picked up again by syncGoodsCatalogForShop.
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_PROGRESS, lastSync));
        shopRepository.refreshShops();
        Shop shop = databaseRepository.getShopByReference(shopReferences);

        // An unknown shop is treated as non-demo, so shop is non-null on the demo branch that
        // reads its partner code.
        boolean isDemo = shop != null && shop.isDemo();

        Single<ResponseBody> rawResponse =
                isDemo
                ? catalogApi.syncDemoCatalogForShop(getIMEI(), getPhone(), shop.getPartnerCode())
                : catalogApi.syncCatalogForShop(getIMEI(), getPhone(), shopReferences, deviceRepository.getVersionCode());

        return rawResponse
                .map(body -> {
                    try {
                        // The parser is published before parse runs so the progress getters can
                        // track it during parsing.
                        parser = new ResponseParser();
                        parser.setDemoMode(isDemo);
                        GetCatalogResponse response = (GetCatalogResponse) parser.parse(body.bytes(), GetCatalogResponse.class, databaseRepository, shopReferences);
                        // A null result means the response could not be parsed as a catalog
                        // response; the state is marked failed before throwing.
                        if (response == null) {
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_FAILED, lastSync));
                            throw new IllegalStateException("Unknown response format");
                        }
                        // On success, group counts and the cart are synced before the state is
                        // saved with the current time as the new lastSync.
                        if (response.isSuccess()) {
                            databaseRepository.updateLocalGroupsCount(shopReferences);
                            syncCartOnAppScopeUseCase.syncCartOnAppScope(shopReferences, isDemo);
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_SUCCESS, System.currentTimeMillis()));
                        } else {
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_FAILED, lastSync));
                            throw new SwnnApiException(response.getMessage());
                        }
                    } catch (IOException e) {
                        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_FAILED, lastSync));
                        e.printStackTrace();
                    }
                    // Favourites are loaded in a separate subscription that is not awaited, so the
                    // catalog result does not wait for them.
                    loadFavoritesState();
                    shopRepository.refreshShops();
                    // The state is read back from the database, so the caller gets whatever the
                    // steps above saved last.
                    return databaseRepository.getCatalogSyncStateForShop(shopReferences);
                })
                .doOnError(throwable -> databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_FAILED, lastSync)));
    }

    private void loadFavoritesState() {
        // The subscription is not kept; a failed request is only logged.
        catalogApi.getFavoriteGoods(getIMEI(), getPhone())
                .subscribe(
                        favoritesResponse -> {
                            handleFavoritesResult(favoritesResponse);
                        },
                        ExceptionLogger::log
                );
    }

    /**
     * Synchronized so that two results cannot interleave their reset and update of the favourites
     * table.
     */
    private synchronized void handleFavoritesResult(FavoritesResponse response) {
        // A response without data leaves the stored favourites unchanged.
        if (response.getData() == null) {
            return;
        }

        GoodsDAO goodsDAO;
        goodsDAO = databaseRepository.getGoodsDAO();
        // Clearing first makes the server list replace the stored favourites instead of adding to
        // them.
        goodsDAO.resetFavorites();
        goodsDAO.updateFavorites(response.getData().getFavoritesList());
    }

    public void resetCatalogSyncState(final String shopReferences) {
        // A new state with lastSync 0 makes the next syncGoodsCatalogForShop reload the catalog.
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReferences, CatalogSyncState.STATE_NEW, 0));
    }

    public void scheduleSyncCatalogJobForShop(final String shopReferences) {
        jobDispatcher.scheduleSyncCatalogJobForShop(shopReferences);
    }

    public String getCurrentShopReferences() {
        return preferences.getCurrentShopReference();
    }

    public void saveCatalogSyncState(final String shopReference, final int state) {
        // The given state is stored with lastSync reset to 0.
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopReference, state, 0));
    }

    public Flowable<CarGps> getCoordinates(final String shopReferences) {
        return Observable
                .defer(() -> catalogApi
                        .getCoordinates(shopReferences)
                        .map(response -> {
                            CarGps carGps = response.getCarGps();
                            if (carGps != null) {
                                return carGps;
                            } else {
                                // A response without coordinates ends the stream with
                                // CarOnlineError.
                                throw new CarOnlineError();
                            }
                        })
                        .repeatWhen(capturerObservable ->
                                capturerObservable.delay(3, TimeUnit.SECONDS)
                        )
                )
                .timeout(5, TimeUnit.SECONDS)

                .toFlowable(BackpressureStrategy.LATEST);
    }

    public Single<Boolean> requestUnknownGoodsList(String email) {
        // The agent code comes from the shop stored for the current shop reference.
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());
        RecommendRequest recommendRequest = new RecommendRequest(shop.getAgentCode());
        recommendRequest.setEmail(email);
        recommendRequest.setRequestCode(3);
        return newEndpointApi.command(recommendRequest)
                .map((response) -> {
                    // Success maps to TRUE; any other response fails the Single with the server
                    // message.
                    if (response.isSuccess()) {
                        return Boolean.TRUE;
                    }
                    throw new SwnnApiException(response.getMessage());
                });
    }

    public Single<List<RecommendedGood>> loadUnknownGoodsList() {
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());

        RecommendRequest recommendRequest = new RecommendRequest(shop.getAgentCode());
        return newEndpointApi.getUnknownList(recommendRequest)
                .map((response) -> {
                    if (response.isSuccess()) {
                        // On success the recommended goods list from the response is returned;
                        // otherwise the server message is raised as an error.
                        return response.getDataContainer().getRecommendedGoods();
                    }
                    throw new SwnnApiException(response.getMessage());
                });
    }

    public String getCurrentShopRef() {
        // Same result as getCurrentShopReferences.
        return getCurrentShopReferences();
    }
}
