/*
 * Coordinates catalog data for the app. It reads and writes the per-shop catalog, cart, favorites
 * and bonus state in the local database and preferences, and exchanges them with the remote
 * catalog and recommendation APIs as RxJava streams. The current shop reference is read from
 * preferences on each call, so most cart, bonus and sync operations follow whichever shop is
 * selected at that moment. Cart edits are saved locally on the io scheduler and then handed to the
 * job dispatcher to send, while server responses overwrite the local cart through refreshCart.
 * Catalog sync is gated by a stored per-shop sync state and reports progress through the shared
 * parser field, and UI code observes cart-count, copy, sync and group-calculation events through
 * subjects exposed as Disposable listeners.
 */
package gb.cydatra.pro.model;

import android.content.Context;

import gb.cydatra.pro.R;
import gb.cydatra.pro.domain.model.AppEvent;
import gb.cydatra.pro.domain.model.ShipmentDates;
import gb.cydatra.pro.model.api.CatalogApi;
import gb.cydatra.pro.model.api.NewEndpointApi;
import gb.cydatra.pro.model.api.exception.CarOnlineError;
import gb.cydatra.pro.model.api.exception.CustomNonFatalError;
import gb.cydatra.pro.model.api.exception.FeatureNotEnabledException;
import gb.cydatra.pro.model.api.exception.SwnnApiException;
import gb.cydatra.pro.model.api.exception.SwnnWithButtonsException;
import gb.cydatra.pro.model.api.request.BarcodeRequest;
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest;
import gb.cydatra.pro.data.source.api.request.RecommendRequest;
import gb.cydatra.pro.data.source.api.response.FavoritesResponse;
import gb.cydatra.pro.model.api.response.GetCatalogResponse;
import gb.cydatra.pro.model.api.response.MakeOrderResponse;
import gb.cydatra.pro.model.api.response.SyncCartResponse;
import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dao.GoodsDAO;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.model.dto.GoodsDTO;
import gb.cydatra.pro.model.dto.GroupDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.pro.domain.model.CarGps;
import gb.cydatra.pro.model.pojo.CartGoodsForSendingWithIsOnCatalog;
import gb.cydatra.pro.utils.jsonDeserialization.ResponseParser;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import logging.Logger;

import util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gb.cydatra.pro.data.mapper.ShipmentDateMapperKt;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

import app.di2.SchedulerProvider;

import io.reactivex.functions.Consumer;

import repository.ShopRepository;

import app.events.tracking.AppEventTracker;

import event.CartGoodsChangedEvent;

public class CatalogInteractor {
    private final SchedulerProvider schedulerProvider;

    private final CatalogApi catalogApi;
    private final NewEndpointApi newEndpointApi;
    private final IPreferencesRepository preferences;
    private final DeviceRepository deviceRepository;
    private final DatabaseRepository databaseRepository;
    private final SwnnJobDispatcher jobDispatcher;
    /**
     * Holds the parser of the catalog download in progress. loadGoodsCatalogForShop replaces it
     * for each response and clearZipParser sets it back to null, and the progress getters treat
     * null as no download. It is written on the thread that maps the response and read from
     * others, so readers copy it into a local first.
     */
    private ResponseParser parser = null;
    /**
     * Starts as false, so a listener registered through createCalculationClientGroupsListener
     * receives false at once. It is handed to databaseRepository.updateLocalGroupsCount from both
     * the sync path and updateLocalGroupsCount().
     */
    private final BehaviorSubject<Boolean> calculationRunningSubject;
    /**
     * PublishSubjects keep no history: an event sent before a listener subscribes is never
     * replayed to that listener.
     */
    private final PublishSubject<CartGoodsChangedEvent> cartSyncEventPublishSubject;
    private final PublishSubject<CartGoodsChangedEvent> cartGoodsCountChangeListener;
    private final PublishSubject<CartGoodsChangedEvent> copyCartListener;
    private final AppEventTracker sendAppEventUseCase;
    private final ShopRepository shopRepository;

    public CatalogInteractor(SchedulerProvider schedulerProvider,
                             CatalogApi catalogApi,
                             NewEndpointApi newEndpointApi,
                             IPreferencesRepository preferences,
                             DeviceRepository deviceRepository,
                             DatabaseRepository databaseRepository,
                             SwnnJobDispatcher jobDispatcher,
                             AppEventTracker sendAppEventUseCase,
                             ShopRepository shopRepository){

        this.schedulerProvider = schedulerProvider;
        this.catalogApi = catalogApi;
        this.newEndpointApi = newEndpointApi;
        this.preferences = preferences;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.jobDispatcher = jobDispatcher;
        calculationRunningSubject = BehaviorSubject.createDefault(false);
        cartSyncEventPublishSubject = PublishSubject.create();
        cartGoodsCountChangeListener = PublishSubject.create();
        copyCartListener = PublishSubject.create();
        this.sendAppEventUseCase = sendAppEventUseCase;
        this.shopRepository = shopRepository;
    }

    public Shop getCurrentShop(){
        // Looks up the database row for the reference currently stored in preferences; the lookup
        // runs on the calling thread.
        return databaseRepository.getShopByReference(getCurrentShopRef());
    }

    public String getCurrentShopRef(){
        return getCurrentShopReferences();
    }

    /**
     * Reads preferences on every call rather than caching, so a shop switch is seen by the next
     * operation; getCurrentShopRef is a plain alias.
     */
    public String getCurrentShopReferences(){
        return preferences.getCurrentShopReference();
    }

    /**
     * Builds a placeholder group with id FAVORITES and an empty goods list, used as the first
     * entry of the filtered group list.
     */
    private GroupDTO createFavoriteGroup(){
        Group veryFakeFavoritesGroup = new Group();
        veryFakeFavoritesGroup.setId("FAVORITES");
        veryFakeFavoritesGroup.setCode("-1"+9);

        return new GroupDTO(veryFakeFavoritesGroup,new ArrayList<>());
    }

    /**
     * Builds the cart purely from the local database under the given filter; loadGoodsDTO passes
     * null. A difference between the stored last bonus count and the cart's current bonus count
     * raises the per-shop changed flag. This method only sets the flag and never clears it or
     * updates the stored count, so the DTO reports the old count together with the flag.
     */
    public Single<CartDTO> loadCartFromDB(CatalogFilter catalogFilter){
        return Single.fromCallable(()->{
            CartDTO cartDTO = databaseRepository.loadCartDTO(getCurrentShopReferences(), catalogFilter);
            if (getLastBonusCount()!=cartDTO.getCurrentBonusCount()) setBonusChanged(true);

            cartDTO.setLastBonusCount(getLastBonusCount());
            cartDTO.setBonusCountChanged(isBonusCountChanged());
            return cartDTO;
        });
    }

    private String getIMEI(){
        return deviceRepository.getIMEI();
    }

    private String getPhone(){
        return preferences.getPhone();
    }

    /**
     * Fetches the cart from the server, replaces the local copy through refreshCart, then rebuilds
     * the DTO from the database so filtering comes from local data. Any error, including a
     * response with isSuccess false turned into SwnnApiException, falls back to loadCartFromDB, so
     * subscribers receive a cart rather than an error and the server message is dropped on that
     * path. IMEI, phone and shop for the request are read when this method is called.
     */
    public Single<CartDTO> loadCartGoods(CatalogFilter filter){
        return catalogApi.loadCartForShop(getIMEI(), getPhone(),getCurrentShopReferences(),true)
                .map(response -> {
                    if (!response.isSuccess()){
                        throw new SwnnApiException(response.getMessage());
                    }
                    String shopReferences = getCurrentShopReferences();
                    databaseRepository.refreshCart(response.getDataContainer(),shopReferences);

                    CartDTO cartDTO = databaseRepository.loadCartDTO(shopReferences,filter);
                    // Bonus tracking and the server message apply only to unfiltered loads; a
                    // filtered load leaves the stored count, the flag and the DTO's bonus fields
                    // as loadCartDTO produced them.
                    if (filter==null || filter.getFilterCount()==0){
                        // The stored last count moves down to the current one but never up: with
                        // last 5 and current 3 it becomes 3; with last 2 and current 4 it stays 2,
                        // so the DTO still shows 2 as the previous value next to 4. A current
                        // count of 0 also resets it to 0. The changed flag is raised in all three
                        // cases.
                        if (getLastBonusCount()!=cartDTO.getCurrentBonusCount()){
                            if (cartDTO.getCurrentBonusCount()==0){
                                setLastBonusCount(0);
                            } else if (getLastBonusCount()> cartDTO.getCurrentBonusCount()) {
                                setLastBonusCount(cartDTO.getCurrentBonusCount());
                            }
                            setBonusChanged(true);
                        }

                        cartDTO.setServerMessage(response.getMessage());
                        cartDTO.setLastBonusCount(getLastBonusCount());
                        cartDTO.setBonusCountChanged(isBonusCountChanged());
                    }

                    // Count listeners are notified for filtered loads too, with the total of the
                    // DTO as built for that filter.
                    notifyCartGoodsCountChangeListener(cartDTO.getTotalCount());
                    return cartDTO;
                })
                .onErrorResumeNext(throwable -> loadCartFromDB(filter));
    }

    public void cancelSendingModifiedCart(String shopRef){
        jobDispatcher.cancelSendingModifiedCart(shopRef);
    }

    /**
     * State NEW with lastSync 0 makes the next syncGoodsCatalogForShop call download the catalog
     * again.
     */
    public void resetCatalogSyncState(String shopRef){
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_NEW,0));
    }

    public void scheduleSyncCatalogJobForShop(String shopRef){
        jobDispatcher.scheduleSyncCatalogJobForShop(shopRef);
    }

    public Single<List<CategoryGroup>> loadSubCategoryGroups(String groupReference,String shopReference,CatalogFilter catalogFilter){
        // fromCallable defers the query until subscription, so it runs on the scheduler the caller
        // subscribes on; the same holds for the other fromCallable loaders here.
        return Single.fromCallable(()->databaseRepository.loadSubCategoryGroups(groupReference,shopReference,catalogFilter));
    }

    public Single<List<Group>> loadSubGroups(String subCategoryId,String shopRef,CatalogFilter catalogFilter,boolean favoritesOnly,boolean loadCounts){
        return Single.fromCallable(()->databaseRepository.loadSubGroups(subCategoryId,shopRef,catalogFilter,favoritesOnly,loadCounts));
    }

    public Single<List<GroupDTO>> loadFilteredGroupDTO(CatalogFilter catalogFilter){
        return Single.fromCallable(()->{
            List<GroupDTO> groups = databaseRepository.loadFilteredGroupList(catalogFilter, getCurrentShopReferences());
            // The placeholder favorites group goes first only when at least one real group
            // matched; an empty result stays empty.
            if (!groups.isEmpty()) groups.add(0,createFavoriteGroup());
            return groups;
        });
    }


    /**
     * zip runs both database reads and attaches the unfiltered local cart to the goods; if either
     * read fails the whole Single fails.
     */
    public Single<GoodsDTO> loadGoodsDTO(String code){
        return Single.zip(
                Single.fromCallable(() -> databaseRepository.getGoodsForId(code,getCurrentShopReferences())),
                loadCartFromDB(null),
                (goodsDTO, cartDTO) -> {
                    goodsDTO.setCartDTO(cartDTO);
                    return goodsDTO;
                }
        );
    }

/**
 * Saves locally, notifies count listeners, then asks the dispatcher to send the modified cart. The
 * work runs on the io scheduler and the call returns before it finishes.
 */
public void addGoodsToCart(List<CartGoods> cartGoodsList){
        Completable.fromAction(()-> {
            databaseRepository.saveAllCartGoods(cartGoodsList);
            notifyCartGoodsCountChangeListener();
            scheduleSendingModifiedCart(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }

/**
 * Same as addGoodsToCart but emits no count-change event, so neither the count listener nor the
 * app event tracker fires.
 */
public void addAllGoodsToCart(List<CartGoods> cartGoodsList){
        Completable.fromAction(()-> {
            databaseRepository.saveAllCartGoods(cartGoodsList);
            scheduleSendingModifiedCart(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }

/**
 * Uses saveLocalCartGoods, unlike the add paths' saveAllCartGoods and the removal paths'
 * saveCartGoods; sending goes through the non-immediate dispatcher call.
 */
public void changeCartGoods(CartGoods cartGoods){
        Completable.fromAction(()-> {
            databaseRepository.saveLocalCartGoods(cartGoods);
            notifyCartGoodsCountChangeListener();
            scheduleSendingModifiedCart(getCurrentShopReferences());
        } ).subscribeOn(schedulerProvider.io())
                .subscribe();
    }
/**
 * Removal is written as a count of 0 through saveCartGoods rather than as a delete, and the
 * dispatcher's immediate variant is used here, unlike for adds and changes.
 */
public void removeCartGoods(CartGoods cartGoods){
        Completable.fromAction(()->{
            cartGoods.setCount(0);
            databaseRepository.saveCartGoods(cartGoods);
            notifyCartGoodsCountChangeListener();
            scheduleSendingModifiedCartImmediate(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }

    /**
     * Clears the shop's auto-order lines and schedules an immediate send; no count-change event
     * fires.
     */
    public void clearAutoOrderGoods(){
        Completable.fromAction(()-> {
            databaseRepository.clearAutoOrderForShop(getCurrentShopReferences());
                    scheduleSendingModifiedCartImmediate(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }
    public void clearCartFromCatalogOrderGoods(){
        Completable.fromAction(()-> {
            databaseRepository.clearCartFromCatalogForShop(getCurrentShopReferences());
            scheduleSendingModifiedCartImmediate(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }

    /**
     * Loads the cart under the filter and collects the cart line of each listed goods that has
     * one. The returned Completable completes once removeCartGoodsList has been started; the
     * zero-count saves then run on their own io subscription, so completion does not mean the
     * database is updated yet.
     */
    public Completable clearFilteredGoodsInCart(CatalogFilter filters){
        return Completable.fromAction(()->{
            CartDTO cartDTO = databaseRepository.loadCartDTO(getCurrentShopReferences(),filters);
            List<CartGoods> cartGoodsList = new ArrayList<>();
            for (Goods goods : cartDTO.getGoodsList()){
                if (goods.getCartGoods()!=null)
                    cartGoodsList.add(goods.getCartGoods());
            }
            removeCartGoodsList(cartGoodsList);
        });
    }
    /**
     * Zeroes and saves each line in order, then schedules one immediate send for the whole batch;
     * an empty list still schedules a send. No count-change event fires here.
     */
    public void removeCartGoodsList(List<CartGoods> cartGoodsList){
        Completable.fromAction(()-> {
            for (CartGoods cartGoods : cartGoodsList){
                cartGoods.setCount(0);
                databaseRepository.saveCartGoods(cartGoods);
            }
            scheduleSendingModifiedCartImmediate(getCurrentShopReferences());
        }).subscribeOn(schedulerProvider.io())
                .subscribe();
    }

    public Single<SyncCartResponse> sendCartGoodsFullUpdate(){
        // The shop reference is read once at call time, so the list query and the request both use
        // that shop even if the selection changes before subscription. An empty cart fails with
        // SwnnApiException carrying a fixed message, and nothing is sent.
        String shopRef = getCurrentShopReferences();
        return Single.fromCallable(()-> databaseRepository.getCartGoodsList(shopRef))
                .flatMap(cartGoodsList -> {
                    if (cartGoodsList.isEmpty()) throw new SwnnApiException("Корзина не может быть пустой");
                    return sendCartGoodsFullUpdate(cartGoodsList,shopRef);
                });
    }
    public Single<SyncCartResponse> sendCartGoodsFullUpdate(List<CartGoods> cartGoodsList){
        return sendCartGoodsFullUpdate(cartGoodsList,getCurrentShopReferences());
    }
    /**
     * Throwing inside doOnSuccess turns the success into an error for the subscriber, so
     * refreshCart runs only for a successful response and the local cart is left as is otherwise.
     */
    private Single<SyncCartResponse> sendCartGoodsFullUpdate(List<CartGoods> cartGoodsList,String shopRef){
        return catalogApi.sendModifiedCartGoodsFullUpdate(
                getIMEI(),getPhone(),shopRef,true,
                CartGoodsForSendingWithIsOnCatalog.createFromList(cartGoodsList)
        ).doOnSuccess(response -> {
            if (!response.isSuccess()){
                throw new SwnnApiException(response.getMessage());
            }

            databaseRepository.refreshCart(response.getDataContainer(),shopRef);
        });
    }

    /**
     * Sends only lines the database reports as modified for the given shop, which may differ from
     * the current one. A demo shop fails with CustomNonFatalError before any cart lines are
     * queried.
     */
    public Single<SyncCartResponse> sendModifiedCartGoods(String shopRef){
        return Single.fromCallable(()->databaseRepository.getShopByReference(shopRef))
                .flatMap(shop -> {
                    if (shop.isDemo()) throw new CustomNonFatalError("Demo Catalog");

                    return Single.fromCallable(()->databaseRepository.getModifiedCartGoodsList(shopRef));
                })
                .flatMap(cartGoodsList -> {
                    // When nothing is modified there is no network call: a SyncCartResponse with
                    // null data is emitted as a success.
                    if (cartGoodsList.isEmpty()){
                        return Single.just(new SyncCartResponse(null));
                    }
                        return catalogApi.sendModifiedCartGoods(
                                getIMEI(),getPhone(),shopRef,true,
                                CartGoodsForSendingWithIsOnCatalog.createFromList(cartGoodsList)
                        ).doOnSuccess(response -> {
                            if (!response.isSuccess()){
                                throw new SwnnApiException(response.getMessage());
                            }
                                // updateChangedGoods gets the exact list that was sent and runs
                                // before refreshCart writes the server's cart, so the server copy
                                // is applied last.
                                databaseRepository.updateChangedGoods(shopRef,cartGoodsList);
                                databaseRepository.refreshCart(response.getDataContainer(),shopRef);
                        });
                });
    }

    public Single<Goods> loadGood(String vendorCode){
        return Single.fromCallable(()->databaseRepository.loadGood(vendorCode,getCurrentShopRef()));
    }


    /**
     * Polls the car position: defer builds a new request per subscription, and repeatWhen
     * resubscribes 3 seconds after each completion. A response without a position fails the stream
     * with CarOnlineError, ending the polling. timeout errors when 5 seconds pass without a new
     * position, so with one position per request and the 3-second pause, a request slower than
     * about 2 seconds ends the stream with a TimeoutException. LATEST keeps only the newest
     * position for a slow consumer.
     */
    public Flowable<CarGps> getCoordinates(String orderNum){
        return Observable.defer(()->catalogApi.getCoordinates(orderNum)
                .map(response -> {
                    CarGps carGps = response.getCarGps();
                    if (carGps==null){
                        throw new CarOnlineError();
                    }
                    return carGps;
                })
                .repeatWhen(objectObservable ->objectObservable.delay(3, TimeUnit.SECONDS))
        ).timeout(5,TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Copies the field into a local so the null check and the reads see the same parser even if
     * clearZipParser runs meanwhile. Without a parser the value is the table-update progress
     * divided by 3. With one, a third of the total counts as done and read bytes fill the other
     * two thirds, all scaled by the update progress: total 900, read 300 and progress 50 give (300
     * + 200) * 50 / 100 = 250.
     */
    public long getCurrentReadBytes(){
        ResponseParser currentParser = parser;
        if (currentParser==null){
            return databaseRepository.getUpdateTablesProgress()/3;
        } else {
            return (currentParser.getTotalBytes()/3L+ currentParser.getReadBytes()*2L/3L)*databaseRepository.getUpdateTablesProgress()/100L;
        }
    }

    /**
     * Returns 100 with no parser, so a table progress of 60 shows through getCurrentReadBytes as
     * 20 of 100.
     */
    public long getTotalBytes(){
        ResponseParser currentParser = parser;
        return currentParser==null?100:currentParser.getTotalBytes();
    }

    /**
     * Resets both progress sources; loadGoodsCatalogForShop calls it before each download so a new
     * run starts from zero.
     */
    public void clearZipParser(){
        databaseRepository.resetUpdateTablesProgress();
        parser = null;
    }


    /**
     * Downloads only when the stored state is failed, new, in progress, or successful but older
     * than the DateUtils sync threshold; otherwise it emits the stored state without a request.
     * The setup steps of loadGoodsCatalogForShop run synchronously inside flatMap, on the
     * subscribing thread.
     */
    public Single<CatalogSyncState> syncGoodsCatalogForShop(String shopRef){
        Logger.log("syncGoodsCatalogForShop");
        return Single.fromCallable(()->databaseRepository.getCatalogSyncStateForShop(shopRef))
                .flatMap(catalogSyncState -> {
                    Date date = new Date(catalogSyncState.getLastSync());
                    Date nextDayDate  = DateUtils.getInstance().getSyncThresholdDate();
                    // states: 0 never synced, 1 in progress, 2 synced, 3 failed
                    if (catalogSyncState.getState()==CatalogSyncState.STATE_FAILED
                            || catalogSyncState.getState()==CatalogSyncState.STATE_NEW
                            || catalogSyncState.getState()==CatalogSyncState.STATE_PROGRESS
                            || (catalogSyncState.getState()==CatalogSyncState.STATE_SUCCESS && date.before(nextDayDate))){
                        return loadGoodsCatalogForShop(shopRef);
                    } else {
                        return Single.just(catalogSyncState);
                    }
                })
                .map(catalogSyncState -> {
                    // a sync still marked as in progress is treated as failed
                    if (catalogSyncState.getState()==CatalogSyncState.STATE_PROGRESS){
                        catalogSyncState.setState(CatalogSyncState.STATE_FAILED);
                        databaseRepository.saveCatalogSyncState(catalogSyncState);
                    }
                    return catalogSyncState;
                });
    }

    /**
     * Sorts the list in place with the comparator chosen by selectedSort. A null selectedSort
     * throws NullPointerException at the switch, and any order type without a case here leaves the
     * list unchanged.
     */
    public void sortGoods(List<Goods> data, CatalogFilter.OrderType selectedSort)
    {
        switch (selectedSort) {
            case NAME:
                // Compares upper-cased names, so letter case does not affect the order; a null
                // name throws.
                Collections.sort(data, (o1, o2) -> o1.getName().toUpperCase().compareTo(o2.getName().toUpperCase()));
                break;
            case POPULARITY:
                // Popularity sorts highest first and novelty newest first.
                Collections.sort(data, (o1, o2) -> o2.getPopularity() - o1.getPopularity());
                break;
            case NOVELTY:
                Collections.sort(data, (o1, o2) -> Long.compare(o2.getNoveltyDate(), o1.getNoveltyDate()));
                break;
            case PRICE_DESC:
                // Price differences are scaled by 100000 and rounded to an int, so 10.50 against
                // 10.49 gives 1000 and only differences below 0.000005 count as equal. PRICE_DESC
                // puts the higher price first, PRICE_ASC the lower.
                Collections.sort(data, (o1, o2) -> Math.round((float) (o2.getPriceWithSale() - o1.getPriceWithSale()) * 100000.0F));
                break;
            case PRICE_ASC:
                Collections.sort(data, (o1, o2) -> Math.round((float) (o1.getPriceWithSale() - o2.getPriceWithSale()) * 100000.0F));
                break;
            case SALE:
                Collections.sort(data, (o1, o2) -> getGoodsSaleComparator(o1, o2));
                break;
            case RATING:
                // Rating and ratings count sort highest first, with the same scale-and-round
                // comparison.
                Collections.sort(data, (o1, o2) -> Math.round((o2.getRatingAverage() - o1.getRatingAverage()) * 100000));
                break;
            case RATINGS_COUNT:
                Collections.sort(data, (o1, o2) -> Math.round((o2.getRatingsCount() - o1.getRatingsCount()) * 100000.0F));
                break;
            case PROCEEDS:
                // PROCEEDS and SALES_VOLUME sort ascending and their _DESC twins descending. Goods
                // without recommendation data count as 0, so they sort below any positive value.
                Collections.sort(data, (o1, o2) -> Math.round(((o1.getRecommendedGood() != null ? o1.getRecommendedGood().getVolume() : 0) - (o2.getRecommendedGood() != null ? o2.getRecommendedGood().getVolume() : 0)) * 100000));
                break;
            case SALES_VOLUME:
                // Sales volume is recommended quantity times price, e.g. quantity 3 at price 12.5
                // gives 37.5.
                Collections.sort(data, (o1, o2) -> Math.round(((o1.getRecommendedGood() != null ? o1.getRecommendedGood().getQuantity() * (float) o1.getPrice() : 0.0F)
                        - (o2.getRecommendedGood() != null ? o2.getRecommendedGood().getQuantity() * (float) o2.getPrice() : 0.0F)) * 100000.0F));
                break;
            case SALES_VOLUME_DESC:
                Collections.sort(data, (o1, o2) -> {
                    float o1Sum =(o1.getRecommendedGood() != null ? o1.getRecommendedGood().getQuantity() : 0)
                            * ((float) o1.getPrice());
                    float o2Sum =(o2.getRecommendedGood() != null ? o2.getRecommendedGood().getQuantity() : 0)
                            * ( (float) o2.getPrice());
                    return Math.round(((o2Sum - o1Sum) * 100000));});
                break;
            case PROCEEDS_DESC:
                Collections.sort(data ,(o1, o2) -> Math.round((((o2.getRecommendedGood() != null ? o2.getRecommendedGood().getVolume() : 0) -(o1.getRecommendedGood() != null ? o1.getRecommendedGood().getVolume() : 0)) * 100000)));
        }
    }

    /**
     * Orders by sale as a whole percentage of price, highest first: sale 25 on price 200 gives
     * round(12.5) = 13 and sale 10 on price 100 gives 10, so the first goes ahead. Goods whose
     * percentages round to the same integer compare equal.
     */
    private Integer getGoodsSaleComparator(Goods o1, Goods o2) {
        Double sale1 = o1.getSale();
        Double sale2 = o2.getSale();
        Double price1 = o1.getPrice();
        Double price2 = o2.getPrice();
        Integer percentage1= Math.toIntExact(Math.round(sale1 / price1 * 100));
        Integer percentage2 = Math.toIntExact(Math.round(sale2 / price2 * 100));
        return percentage2.compareTo(percentage1);
    }

    /**
     * Marks the shop as in progress while keeping its lastSync, refreshes the shop list, then
     * chooses the demo or the regular download from the refreshed shop row; a missing row is
     * treated as non-demo. All of this runs when the method is called, before the returned Single
     * is subscribed.
     */
    private Single<CatalogSyncState> loadGoodsCatalogForShop(String shopRef){
        clearZipParser();
        Logger.log("loadGoodsCatalogForShop");
        CatalogSyncState currentSyncState = databaseRepository.getCatalogSyncStateForShop(shopRef);
        long lastSync = currentSyncState == null ? 0 : currentSyncState.getLastSync();
        // 1 marks the sync as in progress, 2 as done, 3 as failed
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_PROGRESS,lastSync));
        Shop shop = null;
        boolean isShopDemo = false;
        shopRepository.refreshShops();
        shop = databaseRepository.getShopByReference(shopRef);
        if (shop!=null) isShopDemo = shop.isDemo();
        final boolean demo = isShopDemo;
        final long lastSyncFinal = lastSync;
        return (isShopDemo?catalogApi.syncDemoCatalogForShop(getIMEI(),getPhone(),shop.getPartnerCode())
                                    :catalogApi.syncCatalogForShop(getIMEI(),getPhone(),shopRef,deviceRepository.getVersionCode()))
                .map(body -> {
                    // Each response gets a new parser, stored in the field before parse so the
                    // progress getters follow it. The parser receives the database repository and
                    // the shop reference, and the response is checked only after parse returns.
                    GetCatalogResponse response = null;
                    try {
                        parser = new ResponseParser();
                        parser.setDemoMode(demo);
                        response = (GetCatalogResponse) parser.parse(body.bytes(), GetCatalogResponse.class,databaseRepository,shopRef);
                        // A null or unsuccessful response saves FAILED with the old lastSync and
                        // then throws; doOnError below saves FAILED again with the same values.
                        if (response==null){
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_FAILED,lastSyncFinal));
                            throw new IllegalStateException("Unknown response format");
                        }

                        if (!response.isSuccess()){
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_FAILED,lastSyncFinal));
                            throw new SwnnApiException(response.getMessage());
                        }
                        // Group counts are recalculated before SUCCESS is saved with the current
                        // time, so an exception there leaves the state FAILED through doOnError
                        // rather than successful.
                        databaseRepository.updateLocalGroupsCount(shopRef,calculationRunningSubject);
                        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_SUCCESS,System.currentTimeMillis()));
                    } catch (IOException e) {
                        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_FAILED,lastSyncFinal));
                        e.printStackTrace();
                    }
                    // Favorites are requested in a separate subscription that is not awaited, and
                    // the shop list is refreshed again. The emitted state is re-read from the
                    // database so it reflects whichever branch above ran.
                    loadFavoritesState();
                    shopRepository.refreshShops();
                    return databaseRepository.getCatalogSyncStateForShop(shopRef);
                })
                .doOnError(throwable -> databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,CatalogSyncState.STATE_FAILED,lastSyncFinal)));
    }


    /**
     * synchronized keeps one caller's reset-then-update pair from interleaving with another's,
     * since the sync path, setFavorite and removeFavorite all route here. A response without data
     * leaves the stored favorites untouched; otherwise the flags are cleared and set again from
     * the server list.
     */
    private synchronized FavoritesResponse handleFavoritesResult(FavoritesResponse response){
        if (response.getData()==null) return response;
        GoodsDAO goodsDAO = databaseRepository.getGoodsDAO();
        goodsDAO.resetFavorites();
        goodsDAO.updateFavorites(response.getData().getFavoritesList());
        return response;
    }

    /**
     * Subscribes without a scheduler, so it runs on whatever thread the API call emits on; errors
     * go to ErrorHandler.processErrorSilent and the returned Disposable is not kept.
     */
    private void loadFavoritesState(){
        catalogApi.getFavoriteGoods(getIMEI(),getPhone())
                .subscribe(this::handleFavoritesResult, ErrorHandler::processErrorSilent);
    }

    /**
     * debounce emits only after 500 ms with no newer event, so a burst collapses: three changes
     * 100 ms apart yield one event, the third, 500 ms after it. Delivery is on the ui scheduler.
     */
    public Disposable createCartGoodsCountChangeListener(Consumer<CartGoodsChangedEvent> onNext){
        return cartGoodsCountChangeListener.debounce(500,TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(onNext);
    }

    public Disposable createCopyCartListener(Consumer<CartGoodsChangedEvent> onNext){
        return copyCartListener.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(onNext);
    }

    /**
     * LATEST keeps only the newest sync event when the ui side falls behind.
     */
    public Disposable createSyncCartListener(Consumer<CartGoodsChangedEvent> onNext){
        return cartSyncEventPublishSubject.subscribeOn(schedulerProvider.io())
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ui())
                .subscribe(onNext);
    }

    /**
     * Being a BehaviorSubject, it hands each new listener the current value at once.
     */
    public Disposable createCalculationClientGroupsListener(Consumer<Boolean> onNext){
        return calculationRunningSubject.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(onNext);
    }

    /**
     * Fire-and-forget write for the current shop on the io scheduler.
     */
    public void updateGoodsRatingsInfo(String goodsId,float ratingsAverage,int ratingsCount){
        Completable.fromAction(()-> databaseRepository.updateGoodsRatingsInfo(getCurrentShopRef(),goodsId,ratingsAverage,ratingsCount))
                .subscribeOn(schedulerProvider.io())
                .subscribe();
    }

    /**
     * Unlike the sync path, this returns a Completable that does nothing until the caller
     * subscribes.
     */
    public Completable updateLocalGroupsCount(String shopReference){
        return Completable.fromAction(()->databaseRepository.updateLocalGroupsCount(shopReference,calculationRunningSubject));
    }

    /**
     * Each notification is also tracked as an app event; this overload sends an event without a
     * count, the int overload carries the new total.
     */
    public void notifyCartGoodsCountChangeListener(){
        cartGoodsCountChangeListener.onNext(new CartGoodsChangedEvent());
        sendAppEventUseCase.track(AppEvent.CartGoodsCountChange.INSTANCE);
    }

    public void notifyCopyCartListener(){
        copyCartListener.onNext(new CartGoodsChangedEvent());
    }

    public void notifyCartGoodsCountChangeListener(int count){
        cartGoodsCountChangeListener.onNext(new CartGoodsChangedEvent(count));
        sendAppEventUseCase.track(AppEvent.CartGoodsCountChange.INSTANCE);
    }

    /**
     * Events for a shop other than the current one are dropped, neither emitted nor tracked.
     */
    public void notifyCartSynced(String shopRef){
        if (getCurrentShopReferences().equals(shopRef)){
            cartSyncEventPublishSubject.onNext(new CartGoodsChangedEvent());
            sendAppEventUseCase.track(AppEvent.CartSync.INSTANCE);
        }
    }

    public void scheduleSendingModifiedCart(String shopRef){
        jobDispatcher.scheduleSendingModifiedCart(shopRef);
    }

    public void scheduleSendingModifiedCartImmediate(String shopRef){
        jobDispatcher.scheduleSendingModifiedCartImmediate(shopRef);
    }

    /**
     * The server response replaces the local favorites through handleFavoritesResult on the io
     * thread, and the result is delivered on the ui scheduler; setFavorite works the same way.
     */
    public Single<FavoritesResponse> removeFavorite(String goodsId){
        return catalogApi.removeFavoriteGood(getIMEI(),getPhone(),goodsId)
                .subscribeOn(schedulerProvider.io())
                .map(this::handleFavoritesResult)
                .observeOn(schedulerProvider.ui());
    }

    public Single<FavoritesResponse> setFavorite(String goodsId){
        return catalogApi.setFavoriteGood(getIMEI(),getPhone(),goodsId)
                .subscribeOn(schedulerProvider.io())
                .map(this::handleFavoritesResult)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Always writes lastSync 0, whatever state is given.
     */
    public void saveCatalogSyncState(String shopRef,int catalogSyncState){
        databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopRef,catalogSyncState,0));
    }

    /**
     * Clears the shop's cart, publishes a count of 0 and resets the stored last bonus count, then
     * schedules a non-immediate send; nothing runs until the Completable is subscribed.
     */
    public Completable clearCart(){
        return Completable.fromAction(()->{
            databaseRepository.clearCartForShop(getCurrentShopReferences());
            notifyCartGoodsCountChangeListener(0);
            setLastBonusCount(0);
            scheduleSendingModifiedCart(getCurrentShopReferences());
        });
    }

    /**
     * The bonus count and flag are kept in preferences per shop, keyed by the reference current at
     * the time of each call.
     */
    public int getLastBonusCount(){
        return preferences.getLastBonusCount(getCurrentShopReferences());
    }

    public void setLastBonusCount(int bonusCount){
        preferences.setLastBonusCount(bonusCount,getCurrentShopReferences());
    }

    public void setBonusChanged(boolean changed){
        preferences.setBonusChanged(changed,getCurrentShopReferences());
    }

    public boolean isBonusCountChanged(){
        return preferences.isBonusChanged(getCurrentShopReferences());
    }

    public void setSelectedSort(CatalogFilter.OrderType selectedSort){
        preferences.setSelectedSort(selectedSort);
    }

    public CatalogFilter.OrderType getSelectedSort() {
        return preferences.getSelectedSort();
    }


    /**
     * IMEI, phone and shop are read when makeOrder is called; the boolean is passed to the API
     * unchanged.
     */
    public Single<CartDTO> makeOrder(MakeOrderRequest makeOrderRequest,boolean setLastBonusCount,CatalogFilter filter){
        return mapMakeOrderResponse(
                catalogApi.makeOrder(getIMEI(),getPhone(), getCurrentShopRef(), setLastBonusCount, makeOrderRequest),
                filter
        );
    }

    /**
     * Returns an empty string when the shop never synced or synced at or after 03:00 today in
     * local time; an older sync is formatted into sync_date_template. At 10:00, a sync at 02:00
     * today is shown and one at 04:00 is not; at 01:00 the cutoff is still 03:00 today, so a sync
     * at 00:30 is shown.
     */
    public Single<String> getSyncCatalogDateString(Context context){
        return Single.fromCallable(()->{
            CatalogSyncState catalogSyncState = databaseRepository.getCatalogSyncStateForShop(getCurrentShopReferences());
            long lastSync = catalogSyncState!=null?catalogSyncState.getLastSync():0;
            String dateString = "";
            if (lastSync!=0){
                    Calendar yesterday = (Calendar) Calendar.getInstance().clone();
                    yesterday.set(Calendar.HOUR_OF_DAY,3);
                    yesterday.set(Calendar.MINUTE,0);
                    yesterday.set(Calendar.SECOND,0);
                    yesterday.set(Calendar.MILLISECOND,0);
                    if (lastSync<yesterday.getTimeInMillis()){
                        dateString = context.getString(R.string.sync_date_template, DateUtils.getInstance().formatDate(lastSync));;
                    }
            }
            return dateString;
        });
    }

    /**
     * An unsuccessful response fails with SwnnWithButtonsException carrying the server's buttons.
     * On success the local cart is replaced, the DTO rebuilt under the filter, and the stored last
     * bonus count set to the new current count without raising the changed flag.
     */
    private Single<CartDTO> mapMakeOrderResponse(Single<MakeOrderResponse> responseSingle, CatalogFilter filter){
        return responseSingle
                .map(response ->{
                    if (!response.isSuccess())
                        throw new SwnnWithButtonsException(response.getMessage(),response.getButtonsResponse());

                    String shopRef = getCurrentShopReferences();

                    databaseRepository.refreshCart(response.getDataContainer(),shopRef);
                    CartDTO cartDTO = databaseRepository.loadCartDTO(shopRef,filter);
                    setLastBonusCount(cartDTO.getCurrentBonusCount());

                    cartDTO.setLastBonusCount(getLastBonusCount());
                    cartDTO.setServerMessage(response.getMessage());
                    cartDTO.setResponseButtons(response.getButtonsResponse());
                    return cartDTO;
                });
    }

    /**
     * The count comes from the local cart only; the int total is widened to long.
     */
    public Single<Long> getCartTotalCount(CatalogFilter filter){
        return loadCartFromDB(filter).map(cartDTO -> (long)cartDTO.getTotalCount());
    }

    public Single<String> requestEnableAutoOrder(){
        return catalogApi.enableAutoOrder(getIMEI(),getPhone(),getCurrentShopRef());
    }

    /**
     * The shop row is read synchronously when the method is called, not on subscription, so a
     * missing shop throws NullPointerException at the call; the other recommendation methods below
     * do the same.
     */
    public Single<Boolean> requestSupportAutoOrder(){
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());
        RecommendRequest recommendRequest = new RecommendRequest(shop.getAgentCode());
        recommendRequest.setRequestCode(2);
        return newEndpointApi.command(recommendRequest)
                .map(commandResponse -> {
                    if (commandResponse.isSuccess()) return true;
                    else throw new SwnnApiException(commandResponse.getMessage());
                });
    }

    public Single<Boolean> requestUnknownGoodsList(String email){
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());
        RecommendRequest recommendRequest = new RecommendRequest(shop.getAgentCode());
        recommendRequest.setEmail(email);
        recommendRequest.setRequestCode(3);
        return newEndpointApi.command(recommendRequest)
                .map(commandResponse -> {
                    if (commandResponse.isSuccess()) return true;
                    else throw new SwnnApiException(commandResponse.getMessage());
                });
    }


    /**
     * Maps recommendations onto local goods, using each SKU as a vendor code in the current shop;
     * recommended items missing from the local catalog are skipped. Error code 1 becomes
     * FeatureNotEnabledException, and any other failure SwnnApiException.
     */
    public Single<List<Goods>> loadAutoOrder(int agentCode){
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());
        return newEndpointApi.getRecomendations(
                new RecommendRequest(shop.getAgentCode(),agentCode)
        ).map(getRecomendationsResponse -> {
            if (!getRecomendationsResponse.isSuccess()){
                if (getRecomendationsResponse.getErrorCode()==1){
                    throw new FeatureNotEnabledException();
                }
                throw new SwnnApiException(getRecomendationsResponse.getMessage());
            }
            List<RecommendedGood> recommendedGoods = getRecomendationsResponse.getDataContainer().getRecommendedGoods();
            List<Goods> autoOrderGoods = new ArrayList<>();
            GoodsDAO goodsDAO = databaseRepository.getGoodsDAO();
            for (RecommendedGood recommendedGood : recommendedGoods){
                Goods goods = goodsDAO.queryForVendorCode(recommendedGood.getSku(),shop.getReference());
                if (goods!=null) {
                    // An existing auto-order line is looked up by cart id plus the suffix, e.g.
                    // "123:auto_order", and reused as stored; otherwise one is built from the
                    // goods. Both kinds get the auto-order flag.
                    CartGoods cartGoods = databaseRepository.getCartGoodsForId(goods.getCartId()+":auto_order");
                    if (cartGoods==null) cartGoods = CartGoods.autoOrderFromGoods(goods);
                    cartGoods.setAutoOrder(true);
                    goods.setCartGoods(cartGoods);
                    goods.setRecommendedGood(recommendedGood);
                    autoOrderGoods.add(goods);
                }
            }
            // Sorted by name in place before emitting, so a goods without a name fails the Single.
            sortGoods(autoOrderGoods, CatalogFilter.OrderType.NAME);
            return autoOrderGoods;
        });
    }

    public Single<List<RecommendedGood>> loadUnknownGoodsList(){
        Shop shop = databaseRepository.getShopByReference(preferences.getCurrentShopReference());
        return newEndpointApi.getUnknownList(new RecommendRequest(shop.getAgentCode()))
                .map(response -> {
                    // The recommended items are returned as the server sent them, without matching
                    // them to local goods.
                    if (!response.isSuccess()) throw new SwnnApiException(response.getMessage());
                    return response.getDataContainer().getRecommendedGoods();
                });
    }

    /**
     * A failure keeps both message and caption in the exception; a success is converted to the
     * domain ShipmentDates by the mapper.
     */
    public Single<ShipmentDates> loadShippingDate(){
        return catalogApi.loadShippingDate(getIMEI(),getPhone(),getCurrentShopReferences())
                .map(shipmentDatesResponse -> {
                    if (!shipmentDatesResponse.isSuccess())
                        throw new SwnnApiException(shipmentDatesResponse.getMessage(),shipmentDatesResponse.getCaption());
                    return ShipmentDateMapperKt.toShipmentDates(shipmentDatesResponse);
                });
    }

    public Single<List<FilterModel>> getActionByCode(int actionCode) {
        return Single.fromCallable(()->databaseRepository.getActionFilterModel(getCurrentShopRef(), actionCode));
    }

    /**
     * The DAO is fetched at call time, while the query runs at subscription.
     */
    public Single<Goods> getGoodByVendorCode(String vendorCode){
        GoodsDAO goodsDAO = databaseRepository.getGoodsDAO();
        return Single.fromCallable(()->{
            return goodsDAO.getGoodsForShopByVendorCode(getCurrentShopRef(),vendorCode);
        });
    }

    public void setGoodsListType(boolean isTileAppearance){
        preferences.setGoodsListType(isTileAppearance);
    }

    public boolean getGoodsListType(){
        return preferences.getGoodsListType();
    }

    public void setSelectedSearchSort(CatalogFilter.OrderType selectedSearchSort){
        preferences.setSelectedSearchSort(selectedSearchSort);
    }

    public CatalogFilter.OrderType getSelectedSearchSort() {
        return preferences.getSelectedSearchSort();
    }

    /**
     * Reads the tile setting from the shop's catalog settings row in the database, a separate
     * source from the preferences behind getGoodsListType.
     */
    public Single<Boolean> getIsTileAppearance() {return Single.fromCallable(()-> databaseRepository.getCatalogSettingsForShop(getCurrentShopRef()).getIsTileAppearance());}



    /**
     * Resolves a barcode through the server to vendor codes and looks up only the first one
     * locally; other codes are ignored, and an empty list makes get(0) fail the Single.
     */
    public Single<Goods> loadGoodFromVendorCode(String barcode){
        return catalogApi.getVendorCodesByBarcode(getIMEI(),getPhone(),getCurrentShopRef(),new BarcodeRequest(barcode))
                .map(barcodeResponse -> {
                    if (!barcodeResponse.isSuccess())
                        throw new SwnnApiException(barcodeResponse.getMessage());
                    return barcodeResponse.getDataContainer().get(0);
                })
                .map(vendorCode -> databaseRepository.loadGood(vendorCode,getCurrentShopRef()));
    }

}
