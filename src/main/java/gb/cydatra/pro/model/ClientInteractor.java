/*
 * Coordinates the client's account, shop catalog, report, review and vehicle-tracking flows across
 * two remote APIs, the local database, preferences and the shop repository. Most public methods
 * wrap a remote call in a deferred Single, so IMEI, phone and current shop reference are read when
 * it is subscribed. An unsuccessful response is turned into a thrown SwnnApiException. On success
 * the returned catalog is written to the database before the caller gets an answer. Four
 * PublishSubjects pass change events to subscribers on the main thread. Wialon tracking needs
 * wialonLogin before polling, because login sets the server URL that polling reads; in-memory
 * fields also carry registration and form state between screens.
 */
package gb.cydatra.pro.model;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yandex.mapkit.map.PlacemarkMapObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import gb.cydatra.pro.App;
import gb.cydatra.pro.R;
import gb.cydatra.pro.domain.model.AppEvent;
import gb.cydatra.pro.model.api.SwnnApi;
import app.api.WialonApi;
import gb.cydatra.pro.model.api.exception.SwnnApiException;
import gb.cydatra.pro.model.api.exception.UnregisteredClientException;
import gb.cydatra.pro.data.source.api.request.RegisterShopRequest;
import gb.cydatra.pro.model.api.request.SendNotificationSettingsRequest;
import gb.cydatra.pro.data.source.api.request.SendReviewRequest;
import gb.cydatra.pro.data.source.api.response.BaseResponse;
import gb.cydatra.pro.model.api.response.DeleteAccountResponse;
import gb.cydatra.pro.model.api.response.GetShopCatalogResponse;
import gb.cydatra.pro.model.api.response.LoginResponse;
import gb.cydatra.pro.model.api.response.RouteModel;
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel;
import gb.cydatra.pro.model.api.response.VersionMessageResponse;
import gb.cydatra.pro.model.api.response.dataContainer.GetShopListDataContainer;
import gb.cydatra.pro.model.api.response.dataContainer.ReportListDataContainer;
import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.model.database.dbo.ImageUrlHelper;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.database.dbo.NotificationType;
import gb.cydatra.pro.model.database.dbo.Partner;
import gb.cydatra.pro.model.database.dbo.PartnerReference;
import gb.cydatra.pro.model.database.dbo.Report;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.database.dbo.ShopSettings;
import gb.cydatra.pro.model.database.dbo.UrlForBrowser;
import gb.cydatra.pro.model.dto.BaseDTO;
import gb.cydatra.pro.model.dto.CompanyRegistrationDTO;
import gb.cydatra.pro.model.dto.NotificationSettingDTO;
import gb.cydatra.pro.model.dto.SellerDTO;
import gb.cydatra.pro.model.dto.SendRegisterCodeDTO;
import gb.cydatra.pro.model.dto.UserDTO;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.domain.model.WialonAuthResponse;
import gb.cydatra.pro.domain.model.WialonCarGps;
import gb.cydatra.pro.model.repository.ConfigRepository;
import gb.cydatra.pro.utils.BadgeHandler;
import gb.cydatra.pro.utils.ImageLoader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import event.ReviewChangeEvent;
import event.ShopListChangeEvent;
import logging.LoggingKeys;
import report.ReportItem;
import repository.ShopRepository;
import app.di2.SchedulerProvider;
import app.events.tracking.AppEventTracker;
import config.WialonConfig;

public class ClientInteractor {

    /**
     * Emits a ShopListChangeEvent each time notifyChangeShopListListener runs. A PublishSubject
     * replays nothing, so a subscriber added after an emission, including the one made in the
     * constructor, never receives it.
     */
    private final PublishSubject<ShopListChangeEvent> changeShopListPublishSubject = PublishSubject.create();
    /**
     * Review change signal raised by notifyReviewChangeListener. Subscribers read it through a
     * Flowable with LATEST backpressure, so a busy main thread sees only the newest pending event.
     */
    private final PublishSubject<ReviewChangeEvent> changeReviewPublishSubject = PublishSubject.create();
    /**
     * Relays the map placemarks passed to notifyMarkerAddedListener; the interactor forwards them
     * and keeps no reference of its own.
     */
    private final PublishSubject<PlacemarkMapObject> markerAddedSubject = PublishSubject.create();
    /**
     * The same relay for placemarks whose position changed, fed by notifyPositionChangedListener.
     */
    private final PublishSubject<PlacemarkMapObject> positionChangedSubject = PublishSubject.create();
    /**
     * Held here only so a screen can store the Wialon login stream and dispose it later; nothing
     * in this class subscribes to it or disposes it.
     */
    private Disposable wialonLoginSubscription;
    private final SwnnApi swnnApi;
    private final WialonApi wialonApi;
    private final DeviceRepository deviceRepository;
    private final DatabaseRepository databaseRepository;
    private final IPreferencesRepository preferences;
    private final ConfigRepository configRepository;
    private final SchedulerProvider schedulerProvider;
    private final BadgeHandler badgeHandler;
    private final SwnnJobDispatcher jobDispatcher;
    private final ShopRepository shopRepository;
    private final AppEventTracker sendAppEventUseCase;
    /**
     * Folder under the external storage root whose .phone_num_pro file saveIMEI reads to carry an
     * identifier over.
     */
    private final String hiddenDirName = ".swappdir";

    /**
     * Folder under the public Documents directory in which each saved identifier is kept as the
     * name of an empty subdirectory. getSavedIMEI reads it, saveIMEI writes it and deleteIMEI
     * empties it.
     */
    private final String hiddenDirNamePro = ".swappdir_pro";
    private final String hiddenFileName = ".phone_num";

    /**
     * File inside hiddenDirName; when its first line is not empty, that line replaces the device
     * identifier in saveIMEI.
     */
    private final String hiddenProFileName = ".phone_num_pro";

    @Nullable
    private String wialonSid;

    @Nullable
    private String wialonToken;

    /**
     * Server endpoint resolved by wialonLogin and read by startFetchingWialonCarGps; it stays null
     * until the first login.
     */
    @Nullable
    private String wialonUrl;

    /**
     * Both flags are in-memory only and do not go through preferences, so they reset to false when
     * the process restarts.
     */
    private boolean isOrderCreated = false;
    private boolean isLoginPhone = false;
    @Nullable
    private gb.cydatra.pro.domain.model.InputShopData inputShopData;

    /**
     * When set, registerShop sends this company's shop reference and partner code. requestShopCode
     * then calls the overload that also carries the partner name. sendRegisterCode resets it to
     * null on success.
     */
    @Nullable
    private CompanyRegistrationDTO companyRegistrationInfo = null;

    public ClientInteractor (SwnnApi swnnApi,
                             WialonApi wialonApi,
                             DeviceRepository deviceRepository,
                             DatabaseRepository databaseRepository,
                             IPreferencesRepository preferences,
                             ConfigRepository configRepository,
                             SchedulerProvider schedulerProvider,
                             BadgeHandler badgeHandler,
                             SwnnJobDispatcher jobDispatcher,
                             ShopRepository shopRepository,
                             AppEventTracker sendAppEventUseCase) {
        this.swnnApi = swnnApi;
        this.wialonApi = wialonApi;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.preferences = preferences;
        this.configRepository = configRepository;
        this.schedulerProvider = schedulerProvider;
        this.badgeHandler = badgeHandler;
        this.jobDispatcher = jobDispatcher;
        this.shopRepository = shopRepository;
        this.sendAppEventUseCase = sendAppEventUseCase;

        // Seeds the image URL helper with the stored phone, so image URLs built before any login
        // already carry it; savePhone keeps the two in step afterwards.
        ImageUrlHelper.setPhone(getPhone());

        // Emits once per construction and records the ShopListChanged app event. No one can have
        // subscribed yet, so the subject drops the event and only the tracking call has any
        // effect.
        notifyChangeShopListListener();
    }

    private void clearAllDataForShop(String shopRef) {
        databaseRepository.clearAllDataForShop(shopRef);
    }

    private void clearAllServerData() {
        databaseRepository.clearAllServerData();
    }

    /**
     * Groups routes under their seller by comparing each route's person reference with the
     * seller's reference through Objects.equals. Matched routes are removed from the passed list,
     * so the caller's list is changed and each route goes only to the first seller that matches.
     * Routes that match no seller stay in the list and appear in no DTO. Example: sellers A and B
     * with routes (A, B, A) give A two routes and B one, and leave the list empty. The work runs
     * at subscription time.
     */
    private Single<List<SellerDTO>> createSellerDTO(List<SellerRepresentativeModel> list, List<RouteModel> routes) {
        return Single.defer(() -> Single.fromCallable(() -> {
            List<SellerDTO> sellerDTOList = new ArrayList<>();

            for (SellerRepresentativeModel model : list) {
                Iterator<RouteModel> iterator = routes.iterator();
                SellerDTO tempDTO = new SellerDTO();
                tempDTO.applySeller(model);

                List<RouteModel> routeList = new ArrayList<>();
                while (iterator.hasNext()) {
                    RouteModel routeModel = iterator.next();
                    if (Objects.equals(routeModel.getPersonReference(), model.getReference())) {
                        routeList.add(routeModel);
                        iterator.remove();
                    }
                }

                tempDTO.applyRouteList(routeList);
                sellerDTOList.add(tempDTO);
            }

            return sellerDTOList;
        }));
    }

    /**
     * Builds the error that the mapping lambdas throw for an unsuccessful response, carrying the
     * server's message and error code. Thrown inside map, it becomes the Single's error.
     */
    private Error generateSwnnApiException(BaseResponse baseResponse) {
        return new SwnnApiException(baseResponse.getMessage())
                .setCode(baseResponse.getErrorCode());
    }

    private String getBuyRuleUrl() {
        // The path is appended to the base URL without adding a separator. With no current shop
        // the last segment is the empty string, so the URL ends with a slash.
        return configRepository.getSwnnBaseUrl() + "exchange/getRules/" + getIMEI() + "/" + getPhone() + "/" + getCurrentShopRef();
    }

    private String getCartHistoryUrl() {
        // Same layout as getBuyRuleUrl with the history path; both URLs feed the synthetic reports
        // of getReportForShopByCode.
        return configRepository.getSwnnBaseUrl() + "exchange/getHistory/" + getIMEI() + "/" + getPhone() + "/" + getCurrentShopRef();
    }

    @Nullable
    private Shop getCurrentShop() {
        return shopRepository.getCurrentShop();
    }

    private int getCurrentShopPartnerCode() {
        Shop shop = getCurrentShop();
        // -1 stands for "no current shop" and is passed unchanged to the partner DAO lookups.
        return shop == null ? -1 : shop.getPartnerCode();
    }

    @NonNull
    private String getCurrentShopRef() {
        Shop currentShop = getCurrentShop();
        if (currentShop != null) {
            return currentShop.getReference();
        }
        // An empty string rather than null lets URL building and API calls proceed without null
        // checks when no shop is selected.
        return "";
    }

    private String getPushToken() {
        return deviceRepository.getPushToken();
    }

    private long getRemainSecondsForSendSms(int timeoutSeconds) {
        long lastSmsQueryTime = preferences.getLastSmsQueryTime();
        // Whole seconds left of a timeoutSeconds window that starts at the stored last SMS query
        // time. Integer division truncates the elapsed part. Example: a 60 second timeout with
        // 12,500 ms elapsed gives 60 - 12 = 48. Once the window has passed, the value is zero or
        // negative.
        return timeoutSeconds - (System.currentTimeMillis() - lastSmsQueryTime) / 1000;
    }

    private Single<List<String>> getUrlsFromServer() {
        // An unsuccessful response yields an empty list rather than an error. Only a successful
        // one stores its URLs in the database before returning them.
        return Single.defer(() ->
                swnnApi.getArrayOfUrlsForBrowserRx(getIMEI(), getPhone())
                        .map(response -> {
                            if (response.isSuccess()) {
                                refreshUrlForBrowser(UrlForBrowser.getUrlForBrowserFromList(response.getUrls()));
                                return response.getUrls();
                            } else {
                                return new ArrayList<>();
                            }
                        })
        );
    }


    @NonNull
    private List<Report> getValidatedReportList(List<Report> reportList) {
        List<Report> validatedList = new ArrayList<>();
        for (Report report : reportList) {
            // Keeps only reports with a non-negative code, a non-empty name and shop reference,
            // and a URL matching the platform's web URL pattern. The negative codes -2 and -3
            // therefore never collide with the synthetic reports of getReportForShopByCode.
            if (report.getCode() >= 0 && !TextUtils.isEmpty(report.getName()) && !TextUtils.isEmpty(report.getShopReference()) && Patterns.WEB_URL.matcher(report.getUrl()).matches()) {
                validatedList.add(report);
            }
        }
        return validatedList;
    }

    public Single<Boolean> clearCacheAndUpdate() {
        // The refresh call must succeed before the shop catalog is requested. During a database
        // upgrade the catalog call uses the forced variant with the version code.
        return Single.defer(() -> swnnApi.refresh(getIMEI(), getPhone())
                .flatMap(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        Single<GetShopCatalogResponse> shopRequest;
                        // This path reads the upgrading flag but does not clear it; only
                        // processShopCatalogResponse clears it.
                        if (databaseRepository.getDatabaseHelper().isUpgrading()) {
                            shopRequest = swnnApi.getShopsRx(getIMEI(), getPhone(), true, getVersionCode());
                        } else {
                            shopRequest = swnnApi.getShopsRx(getIMEI(), getPhone());
                        }
                        return shopRequest
                                .map(response -> {
                                    if (response.isSuccess()) {
                                        // Sends the push token without waiting for its result.
                                        sendTokenImmediately();
                                        // Server data is wiped before refreshShopCatalogInfo
                                        // writes the new catalog, which keeps the fresh catalog.
                                        // Reversing the two steps would delete it.
                                        clearAllServerData();
                                        badgeHandler.setCount(0L);
                                        // Stops the update job and then schedules an immediate
                                        // one, so an update starts again after the wipe.
                                        jobDispatcher.stopFenmeNiaUpdate();
                                        jobDispatcher.scheduleUpdateFenmeNiaImmediately();

                                        refreshShopCatalogInfo(response.getDataContainer());

                                        ImageLoader.refreshSignature();

                                        return true;
                                    } else {
                                        throw generateSwnnApiException(response);
                                    }
                                });
                    } else {
                        throw generateSwnnApiException(baseResponse);
                    }
                })
        );
    }

    public void clearLastShopRegistrationData() {
        preferences.clearLastShopRegistrationData();
    }

    public Completable clearUserData() {
        return Completable.defer(() ->
                Completable.fromCallable(() -> {
                    // Runs in this order: preferences first, including the stored phone, then
                    // server data in the database, then the current shop selection. Completable
                    // discards the callable's return value.
                    preferences.clear();
                    databaseRepository.clearAllServerData();
                    shopRepository.setCurrentShop(null);
                    return true;
                })
        );
    }

    public Disposable createChangeReviewSubscription(Consumer<ReviewChangeEvent> consumer) {
        // The consumer runs on the main thread. An error is printed and ends that subscription.
        // The returned Disposable belongs to the caller, who must dispose it.
        return changeReviewPublishSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    public Disposable createChangeShopListEventSubscription(Consumer<ShopListChangeEvent> consumer) {
        // Unlike the other subscriptions, this one stays an Observable with no backpressure
        // strategy, so every shop list event is delivered, in order.
        return changeShopListPublishSubject
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    public Disposable createMarkerAddedSubscription(Consumer<PlacemarkMapObject> consumer) {
        // With LATEST backpressure, intermediate placemarks are dropped when the main thread falls
        // behind, and only the newest pending one is delivered.
        return markerAddedSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    public Disposable createPositionChangedSubscription(Consumer<PlacemarkMapObject> consumer) {
        // Same delivery rules as the marker-added subscription.
        return positionChangedSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    public Boolean currentShopIsDemoOrNull() {
        Shop currentShop = getCurrentShop();
        // Also true when no shop is selected, so callers can treat both cases as restricted.
        return currentShop == null || currentShop.isDemo();
    }

    public Single<DeleteAccountResponse> deleteAccount() {
        // Not wrapped in defer: IMEI, phone and shop reference are read when deleteAccount is
        // called, not when the Single is subscribed. A failure carries the message, the caption
        // and the error code.
        return swnnApi.deleteAccount(getIMEI(), getPhone(), getCurrentShopRef())
                .map(deleteAccountResponse -> {
                    if (deleteAccountResponse.isSuccess()) {
                        return deleteAccountResponse;
                    } else {
                        throw new SwnnApiException(deleteAccountResponse.getMessage(), deleteAccountResponse.getCaption())
                                .setCode(deleteAccountResponse.getErrorCode());
                    }
                });
    }

    public void deleteIMEI() {
        // Deletes each entry of the Documents identifier folder that is a directory; plain files
        // and the folder itself are left. File.delete removes a directory only when it is empty,
        // and saveIMEI creates these directories empty.
        File hiddenDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" +
                hiddenDirNamePro);
        if (hiddenDir.exists()) {
            File[] listFiles = hiddenDir.listFiles();//получим список файлов в данной дериктории
            // listFiles returns null on an I/O error or when the path is not a directory.
            if (listFiles == null) return;

            for (File listFile : listFiles) {
                if (listFile.isDirectory()) listFile.delete();
            }
        }
    }

    public Single<Boolean> forceGetShopCatalog() {
        // Forced catalog request with the version code. The result goes through
        // processShopCatalogResponse, which also clears the database upgrading flag.
        return Single.defer(() -> swnnApi.getShopsRx(getIMEI(), getPhone(), true, getVersionCode())
                .map(this::processShopCatalogResponse));
    }

    @Nullable
    public CompanyRegistrationDTO getCompanyRegistrationInfo() {
        return companyRegistrationInfo;
    }

    public String getCurrentPartnerLogo() {
        // Looks up the current shop's partner code, or -1 with no shop; a missing partner gives
        // null.
        Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(getCurrentShopPartnerCode());
        return partner == null ? null : partner.getLogo();
    }

    public String getCurrentPartnerReferencePresentation(String type) {
        PartnerReference partnerReference = databaseRepository.getPartnerReferenceDAO().getReferencesByCodeAndType(getCurrentShopPartnerCode(), type);
        return partnerReference == null ? null : partnerReference.getPresentation();
    }

    public String getCurrentPartnerReferenceUrl(String type) {
        // This one literal type comes from the current shop's own field instead of the partner
        // references table, and is null when no shop is selected.
        if (type.equals("Авокадо")) {
            Shop currentShop = getCurrentShop();
            return currentShop == null ? null : currentShop.getAvocado();
        }
        PartnerReference partnerReference = databaseRepository.getPartnerReferenceDAO().getReferencesByCodeAndType(getCurrentShopPartnerCode(), type);
        return partnerReference == null ? null : partnerReference.getUrl();
    }

    @NonNull
    public String getCurrentPartnerVialonServer() {
        String vialonServer = "/wialon/ajax.html";

        Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(getCurrentShopPartnerCode());
        if (partner != null && partner.getVialonServer() != null && !partner.getVialonServer().trim().isEmpty()) {
            vialonServer = "https://" + partner.getVialonServer();
            if (!vialonServer.trim().isEmpty()) {
                vialonServer += "/wialon/ajax.html";
            }
        }

        return vialonServer;
    }

    public String getCurrentTitle() {
        Shop currentShop = getCurrentShop();
        // Fixed title string used when no shop is selected.
        return currentShop == null ? "Доставка на дом" : currentShop.getName();
    }

    public DatabaseRepository getDatabaseRepository() {
        return databaseRepository;
    }

    public String getEmail() {
        return databaseRepository.getEmailForShop(getCurrentShopRef());
    }

    public String getIMEI() {
        return deviceRepository.getIMEI();
    }

    public Single<String> getIndividualUserName() {
        // Reads the shop settings row at subscription time; missing settings give an empty name.
        return Single.fromCallable(() -> {
            ShopSettings shopSettings = databaseRepository.getShopSettings();

            return shopSettings != null ? shopSettings.getName() : "";
        });
    }

    @Nullable
    public ShopRegistrationData getLastShopRegistrationData() {
        return preferences.getLastShopRegistrationData();
    }

    public Single<VersionMessageResponse> getNewVersionMessage(String versionAppType, boolean isCourier) {
        return Single.defer(() -> swnnApi.getVersionMessage(getIMEI(), getPhone(), versionAppType, isCourier)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response;
                    } else {
                        throw generateSwnnApiException(response);
                    }
                }));
    }

    public Single<List<NotificationSettingDTO>> getNotificationSettingsDTO(String shopReference) {
        // Resolved at call time: an empty or null argument falls back to the current shop's
        // reference.
        final String ref = !TextUtils.isEmpty(shopReference) ? shopReference : getCurrentShopRef();
        // Fetches and stores the shop catalog first, so the settings read below reflect the
        // server. A failed catalog call fails the whole Single.
        return getShopCatalog()
                .map(b -> {
                    List<NotificationSettingDTO> list = new ArrayList<>();

                    for (NotificationSetting notificationSetting : databaseRepository.getNotificationSettingListForShop(ref)) {
                        NotificationType notificationType = databaseRepository.getNotificationTypeForSetting(notificationSetting.getNotificationTypeReference());
                        // Settings whose notification type is missing from the database are
                        // skipped rather than returned half filled.
                        if (notificationType != null) {
                            NotificationSettingDTO notificationSettingDTO = new NotificationSettingDTO();
                            notificationSettingDTO.applyNotificationSetting(notificationSetting);
                            notificationSettingDTO.applyNotificationType(notificationType);
                            String email = databaseRepository.getEmailForShop(ref);
                            notificationSettingDTO.applyShopEmail(email);
                            list.add(notificationSettingDTO);
                        }
                    }

                    return list;
                });
    }

    @NonNull
    public String getPhone() {
        return preferences.getPhone();
    }

    @Nullable
    public Report getReportForShopByCode(int code) {
        Shop currentShop = getCurrentShop();
        if (currentShop != null) {
            switch (code) {
                // Negative codes are synthetic reports built from the current shop, not read from
                // the database. Their names come from string resources and their URLs from
                // getBuyRuleUrl and getCartHistoryUrl.
                case -3:
                    return new Report()
                            .setCode(-3)
                            .setName(App.Companion.getInstance().getString(R.string.buy_rules))
                            .setShopReference(currentShop.getReference())
                            .setUrl(getBuyRuleUrl());
                case -2:
                    return new Report()
                            .setCode(-2)
                            .setName(App.Companion.getInstance().getString(R.string.current_month_purchases))
                            .setShopReference(currentShop.getReference())
                            .setUrl(getCartHistoryUrl());
                default:
                    // Any other code is looked up among the current shop's stored reports and may
                    // be null.
                    return databaseRepository.getReportForShop(currentShop.getReference(), code);
            }
        }

        // Returns null for every code when no shop is selected.
        return null;
    }

    /**
     * Items are sorted by report name with String.compareTo, which compares UTF-16 code units, so
     * upper and lower case sort apart.
     */
    public Single<List<ReportItem>> getReportList() {
        return Single.defer(() ->
                swnnApi.getReportList(getIMEI(), getPhone())
                        .map(response -> {
                            if (response.isSuccess()) {
                                // A null data container leaves the stored reports untouched; the
                                // list below is still read from the database.
                                refreshReportList(response.getDataContainer());
                            } else {
                                throw generateSwnnApiException(response);
                            }

                            // Answers with the stored reports for the current shop reference, not
                            // with the response body.
                            return databaseRepository.getReportListForShop(getCurrentShopRef());
                        })
        )
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(ReportItem::new)
                .toSortedList((item1, item2) -> item1.getReport().getName().compareTo(item2.getReport().getName()));
    }

    @Nullable
    public String getSavedIMEI() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" +
                hiddenDirNamePro;
        File targetDirectory = new File(path);
        // listFiles is called before the existence check; it returns null for a missing folder, a
        // case the condition below also covers.
        File[] files = targetDirectory.listFiles();
        String IMEI = "";

        if (targetDirectory.exists() && files != null && files.length != 0) {
            // Takes the name of the first entry. File.listFiles guarantees no order, so with
            // several saved identifiers it is not fixed which one is returned.
            IMEI = files[0].getName();
        }
        if (TextUtils.isEmpty(IMEI)) {
            // An empty name becomes null, so callers see either a real identifier or null.
            IMEI = null;
        }

        return IMEI;
    }

    public Single<List<SellerDTO>> getSellerDTOList() {
        return Single.defer(() -> swnnApi.getSellerList(getIMEI(), getPhone(), getCurrentShopRef())
                .flatMap(responseObject -> {
                    if (responseObject.isSuccess()) {
                        // A successful response without data yields an empty seller list.
                        if (responseObject.getDataContainer() != null) {
                            return createSellerDTO(responseObject.getDataContainer().getSellerList(), responseObject.getDataContainer().getRouteList());
                        } else {
                            return createSellerDTO(new ArrayList<>(), new ArrayList<>());
                        }
                    } else {
                        throw generateSwnnApiException(responseObject);
                    }
                })
        );
    }

    public Single<String> getShareAppTitle() {
        Shop shop = getCurrentShop();

        if (shop == null) {
            // The shop is checked at call time, before subscription, and a missing shop is
            // reported as an error Single rather than thrown.
            return Single.error(new Exception("Shop should be not null"));
        }

        // Looks up the partner of the shop captured above, even if the current shop changes before
        // subscription.
        return Single.fromCallable(() -> databaseRepository.getPartnerDAO().getPartnerByCode(shop.getPartnerCode()))
                .map(Partner::getShareText);
    }

    public Single<Boolean> getShopCatalog() {
        // Plain catalog request; forceGetShopCatalog is the forced form.
        return Single.defer(() -> swnnApi.getShopsRx(getIMEI(), getPhone())
                .map(this::processShopCatalogResponse)
        );
    }

    public Single<List<Shop>> getShopList() {
        // The phone is read on subscription. Without one the client counts as unregistered and no
        // request is made.
        return Single.fromCallable(this::getPhone)
                .flatMap(phone -> {
                    if (!TextUtils.isEmpty(phone)) {
                        return Single.defer(() -> swnnApi.getShopsRx(getIMEI(), phone)
                                .map(response -> {
                                    if (response.isSuccess()) {
                                        refreshShopCatalogInfo(response.getDataContainer());
                                        // Re-selects the current shop after the catalog is
                                        // written, so a shop no longer on the server stops being
                                        // current.
                                        updateCurrentShop();
                                    } else {
                                        throw generateSwnnApiException(response);
                                    }

                                    // Answers from the database after the write, not from the
                                    // response list.
                                    return databaseRepository.getShopList();
                                })
                        );
                    } else {
                        return Single.error(new UnregisteredClientException());
                    }
                });
    }

    public Single<ShopRegistrationData> getShopRegistrationData(String phone) {
        return swnnApi.getLastRegistrationData(phone);
    }

    public Observable<Integer> getSmsTimer() {
        // The remaining seconds are fixed when getSmsTimer is called. Example: 45 s since the last
        // query gives 15, so the stream emits 15, 14, … 0, sixteen values, the first at once and
        // then one per second. With no time left, take(0) completes without emitting.
        final long remainSeconds = getRemainSecondsForSendSms(60);
        return Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(remainSeconds > 0 ? (int) (remainSeconds + 1) : 0)
                .map(i -> (int) (remainSeconds - i));
    }

    public Single<List<Shop>> getUpdateShopList() {
        // Works like getShopList but returns the server's list directly and leaves the current
        // shop selection alone. A missing data container or list gives an empty list.
        return Single.fromCallable(this::getPhone)
                .flatMap(phone -> {
                    if (!TextUtils.isEmpty(phone)) {
                        return Single.defer(() -> swnnApi.getShopsRx(getIMEI(), phone)
                                .map(response -> {
                                    if (response.isSuccess()) {
                                        refreshShopCatalogInfo(response.getDataContainer());
                                    } else {
                                        throw generateSwnnApiException(response);
                                    }

                                    List<Shop> shopList = response.getDataContainer() == null ? null : response.getDataContainer().getShopList();
                                    if (shopList == null) {
                                        shopList = new ArrayList<>();
                                    }
                                    return shopList;
                                })
                        );
                    } else {
                        return Single.error(new UnregisteredClientException());
                    }
                });
    }

    @NonNull
    public Single<List<String>> getUrlsForBrowser() {
        // Reads the database first and asks the server only when no URLs are stored; a failed
        // server response then gives an empty list.
        return Single.fromCallable(databaseRepository::getUrls)
                .flatMap(urls -> {
                    if (!urls.isEmpty()) {
                        return Single.just(urls);
                    } else {
                        return getUrlsFromServer();
                    }
                });
    }

    public UserDTO getUserInfo() {
        // Values are captured when called, so the DTO does not follow later changes of phone or
        // shop.
        return new UserDTO(
                getIMEI(),
                getPhone(),
                getCurrentShopRef()
        );
    }

    public Single<Boolean> getUserRegistrationStatus() {
        return Single.fromCallable(() -> {
            // Registered means at least one shop is stored locally; no network call is made.
            List<Shop> shops = databaseRepository.getShopList();

            return !(shops == null || shops.isEmpty());
        });
    }

    public int getVersionCode() {
        return deviceRepository.getVersionCode();
    }

    public Disposable getWialonLoginSubscription() {
        return wialonLoginSubscription;
    }

    @Nullable
    public String getWialonSid() {
        return wialonSid;
    }

    @Nullable
    public String getWialonToken() {
        return wialonToken;
    }

    public void initLoggingKeys() {
        LoggingKeys.put("IMEI", getIMEI());
    }

    public boolean isAutoOrderInBriefViewMode() {
        return preferences.isAutoOrderInBriefViewMode();
    }

    public boolean isCartInBriefViewMode() {
        return preferences.isCartInBriefViewMode();
    }

    public boolean isLoginPhone() {
        return isLoginPhone;
    }

    public boolean isOrderCreated() {
        return isOrderCreated;
    }

    public Single<LoginResponse> login(String phone) {
        // IMEI, the saved identifier (possibly null) and device details are read at subscription.
        // Success is judged only by a non-empty data container; isSuccess is not checked.
        return Single.defer(() -> swnnApi.checkRegisteredEntity(phone, getIMEI(), getSavedIMEI(), getVersionCode(), deviceRepository.getOSVersion(), deviceRepository.getDeviceModel(), deviceRepository.getOSType())
                .map(response -> {
                    if (response.getDataContainer() == null || response.getDataContainer().isEmpty()) {
                        throw generateSwnnApiException(response);
                    }

                    return response;
                })
        );
    }

    public void notifyChangeShopListListener() {
        // Emission and app-event tracking happen on the calling thread; subscribers receive the
        // event on the main thread.
        changeShopListPublishSubject.onNext(new ShopListChangeEvent());
        sendAppEventUseCase.track(
                AppEvent.ShopListChanged.INSTANCE);
    }

    public void notifyMarkerAddedListener(PlacemarkMapObject obj) {
        markerAddedSubject.onNext(obj);
    }

    public void notifyPositionChangedListener(PlacemarkMapObject obj) {
        positionChangedSubject.onNext(obj);
    }

    public void notifyReviewChangeListener() {
        changeReviewPublishSubject.onNext(new ReviewChangeEvent());
    }

    public void refreshUrlsForBrowser() {
        // Fire and forget: the result is ignored and errors go silently to ErrorHandler.
        // refreshShopCatalogInfo calls this after every catalog write, so each write also starts a
        // URL request.
        getUrlsFromServer()
                .subscribe(urls -> {
                }, ErrorHandler::processErrorSilent);
    }

    public Single<BaseDTO> registerShop(String name, String phone, String comment, String referralCode) {
        // The company data is read when registerShop is called, while IMEI and device details
        // inside defer are read at subscription. Without company data both values are null.
        String refPrev = companyRegistrationInfo == null ? null : companyRegistrationInfo.getShopRef();
        Integer partnerCode = companyRegistrationInfo == null ? null : companyRegistrationInfo.getPartnerCode();

        return Single.defer(() -> {
            RegisterShopRequest request = new RegisterShopRequest(
                    getIMEI(),
                    name,
                    phone,
                    comment,
                    referralCode,
                    deviceRepository.getOSType(),
                    getVersionCode(),
                    deviceRepository.getOSVersion(),
                    deviceRepository.getDeviceModel(),
                    null,
                    false,
                    refPrev,
                    partnerCode,
                    "");

            // A success returns only the server message; nothing is stored locally.
            return swnnApi.registerShop(request)
                    .map(response -> {
                        if (response.isSuccess()) {
                            return new BaseDTO(response.getMessage());
                        } else {
                            throw generateSwnnApiException(response);
                        }
                    });
        });
    }

    public Single<BaseDTO> removeShop(Shop shop) {
        return Single.defer(() -> swnnApi.removeShop(getIMEI(), getPhone(), shop.getReference())
                .map(response -> {
                    if (response.isSuccess()) {
                        // убираем из БД данные для магазина
                        clearAllDataForShop(shop.getReference());

                        // записываем в БД новый каталог магазинов
                        refreshShopCatalogInfo(response.getDataContainer());
                        // Picks a new current shop if the removed one was current; with no shops
                        // left, the selection becomes null.
                        updateCurrentShop();
                        return new BaseDTO(response.getMessage());
                    } else {
                        throw generateSwnnApiException(response);
                    }
                })
        );
    }

    /**
     * The local name is updated once the call succeeds. The current shop is replaced when its code
     * matches, so the current shop carries the new name.
     */
    public Single<Shop> renameShop(Shop shop, String newName) {
        return Single.defer(() -> swnnApi.renameShop(getIMEI(), getPhone(), shop.getReference(), newName)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw generateSwnnApiException(response);
                    }
                    // Renames and stores the passed Shop instance itself, so callers holding it
                    // see the new name.
                    shop.setName(newName);
                    databaseRepository.updateShop(shop);

                    if (getCurrentShop() != null && getCurrentShop().getCode() == shop.getCode()) {
                        shopRepository.setCurrentShop(shop);
                    }
                    return shop;
                })
        );
    }

    public Single<BaseDTO> reportProblem(String message, String phone, String email, List<String> photos) {
        // The body is built at call time, before subscription. The form field names are the
        // literal keys sent to the server.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("Сообщение", message);
        builder.addFormDataPart("Телефон", phone);
        builder.addFormDataPart("Почта", email);

        for (String photo : photos) {
            File selectedFile = new File(photo);
            // OkHttp reads each file's bytes when the body is written, not here, so a file removed
            // before sending makes the upload fail.
            RequestBody photoFile = RequestBody.create(selectedFile, MediaType.parse("image/*"));

            // Every photo uses the same array-style field name, with the file's own name as the
            // part's file name.
            builder.addFormDataPart("Фотографии[]", selectedFile.getName(), photoFile);
        }

        MultipartBody requestBody = builder.build();

        return swnnApi.reportProblem(getIMEI(), getPhone(), getCurrentShopRef(), requestBody)
                .map(response -> {
                    if (response.isSuccess()) {
                        return new BaseDTO(response.getMessage());
                    } else {
                        // A failure carries only the message, without the error code that the
                        // other calls attach.
                        throw new SwnnApiException(response.getMessage());
                    }
                });
    }

    public Single<String> requestShopCode(String code, String cartReference, String firmName) {
        // Chosen at call time: with company data present, the overload also sends shop reference,
        // partner code and partner name.
        Single<BaseResponse> responseSingle =
                companyRegistrationInfo == null ?
                        swnnApi.requestShopCode(code, cartReference, firmName) :
                        swnnApi.requestShopCode(code, cartReference, firmName, companyRegistrationInfo.getShopRef(), companyRegistrationInfo.getPartnerCode(), companyRegistrationInfo.getPartnerName());

        return responseSingle
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getMessage();
                    } else {
                        throw generateSwnnApiException(response);
                    }
                });
    }

    public void saveIMEI() {
        // Defaults to the device repository's identifier; a non-empty first line of the legacy
        // file overrides it.
        String newIMEI = deviceRepository.getIMEI();
        String path = Environment.getExternalStorageDirectory().getPath() + "/" +
                hiddenDirName + "/";

        File hiddenDir = new File(path);
        if (hiddenDir.exists()) {
            File file = new File(hiddenDir, hiddenProFileName);
            // try-with-resources closes the reader. A missing or unreadable file is logged
            // silently and the device identifier is kept.
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    newIMEI = line;
                }
            } catch (IOException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }

        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" +
                hiddenDirNamePro;
        File targetDirectory = new File(path);
        // mkdirs also creates any missing parent folders; its result is not checked.
        if (!targetDirectory.exists()) targetDirectory.mkdirs();

        // Stores the identifier as a directory name, which getSavedIMEI reads back.
        File targetDirForIMEI = new File(targetDirectory.getAbsolutePath() + "/" + newIMEI);
        if (!targetDirForIMEI.exists()) targetDirForIMEI.mkdirs();
    }

    public void saveIMEIinApp(String IMEI) {
        deviceRepository.saveIMEI(IMEI);
    }

    public Single<BaseDTO> saveNotificationSettings(String token, String deviceId, List<NotificationSetting> notificationSettingList) {
        // A successful response carries a catalog, which is written to the database like any other
        // catalog refresh.
        return Single.defer(() -> swnnApi.sendNotificationSettings(new SendNotificationSettingsRequest(token, deviceId, notificationSettingList))
                .map(response -> {
                    if (response.isSuccess()) {
                        refreshShopCatalogInfo(response.getDataContainer());
                        return new BaseDTO(response.getMessage());
                    } else {
                        throw generateSwnnApiException(response);
                    }
                })
        );
    }

    public void savePushToken(String pushToken) {
        deviceRepository.savePushToken(pushToken);
    }

    public Single<SendRegisterCodeDTO> sendRegisterCode(String phoneNum, String code, String promocode) {
        return Single.defer(() -> swnnApi.sendRegisterCode(getIMEI(), phoneNum, code, promocode, deviceRepository.getOSType())
                .map(responseObject -> {
                    if (responseObject.isSuccess()) {
                        // The phone must be saved before sendTokenImmediately, which sends nothing
                        // while the stored phone is empty.
                        savePhone(phoneNum);
                        // Company registration state ends once a code is accepted.
                        setCompanyRegistrationInfo(null);
                        refreshShopCatalogInfo(responseObject.getDataContainer());

                        List<Shop> shopList = responseObject.getDataContainer() == null ? null : responseObject.getDataContainer().getShopList();
                        if (shopList == null) {
                            shopList = new ArrayList<>();
                        }
                        // Selects the first returned shop only when none is current, and stores a
                        // sync state for it with 0 and 0L in its two other fields.
                        if (getCurrentShop() == null && !shopList.isEmpty()) {
                            shopRepository.setCurrentShop(shopList.get(0));
                            databaseRepository.saveCatalogSyncState(new CatalogSyncState(shopList.get(0).getReference(), 0, 0L));
                        }

                        sendTokenImmediately();

                        // The DTO carries the response list, which is empty when the server sent
                        // none.
                        return new SendRegisterCodeDTO(responseObject.getMessage(), shopList);
                    } else {
                        throw generateSwnnApiException(responseObject);
                    }
                })
        );
    }

    public Single<String> sendReview(String text, int estimate, String reference) {
        // The given reference goes into the request body as is; the shop reference comes from the
        // current shop.
        return Single.defer(() -> swnnApi.sendReview(getIMEI(), getPhone(), getCurrentShopRef(), new SendReviewRequest(text, estimate, reference))
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getMessage();
                    } else {
                        throw generateSwnnApiException(response);
                    }
                })
        );
    }

    public void setAutoOrderInBriefViewMode(boolean value) {
        preferences.setAutoOrderInBriefViewMode(value);
    }

    public void setCartInBriefViewMode(boolean value) {
        preferences.setCartInBriefViewMode(value);
    }

    public void setCompanyRegistrationInfo(@Nullable CompanyRegistrationDTO companyRegistrationInfo) {
        this.companyRegistrationInfo = companyRegistrationInfo;
    }

    public void setLastShopRegistrationData(@NonNull ShopRegistrationData shopRegistrationData) {
        preferences.setLastShopRegistrationData(shopRegistrationData);
    }

    public long getLastSmsQueryTime() {
        return preferences.getLastSmsQueryTime();
    }

    // The shop data form's fields as typed (ui.legacy InputShopDataFragment), kept while the app runs.
    @Nullable
    public gb.cydatra.pro.domain.model.InputShopData getInputShopData() {
        return inputShopData;
    }

    public void setInputShopData(@Nullable gb.cydatra.pro.domain.model.InputShopData inputShopData) {
        this.inputShopData = inputShopData;
    }

    public void setLastSmsQueryTime(long lastSmsQueryTime) {
        preferences.setLastSmsQueryTime(lastSmsQueryTime);
    }

    public void setLoginPhone(boolean isLoginPhone) {
        this.isLoginPhone = isLoginPhone;
    }

    public void setOrderCreated(boolean orderCreated) {
        isOrderCreated = orderCreated;
    }

    public void setWialonLoginSubscription(Disposable wialonLoginSubscription) {
        this.wialonLoginSubscription = wialonLoginSubscription;
    }

    public void setWialonSid(@Nullable String wialonSid) {
        this.wialonSid = wialonSid;
    }

    public void setWialonToken(@Nullable String wialonToken) {
        this.wialonToken = wialonToken;
    }

    /**
     * Polls indefinitely: repeatWhen resubscribes after each completed search, waiting
     * WIALON_GET_CAR_SLEEPING_SLICE_DELAY first. The 15 second timeout spans the gap between emissions of the
     * whole chain, so that delay plus one request must stay under 15 seconds or the stream fails
     * with a TimeoutException. LATEST keeps only the newest position for a slow consumer.
     * wialonUrl must already be set by wialonLogin.
     */
    public Flowable<WialonCarGps> startFetchingWialonCarGps(String wialonSid, int wialonId) {
        // A new Gson instance serializes the search parameters on each subscription. The sid
        // argument is used, not the wialonSid field.
        return Observable.defer(() -> wialonApi.searchById(wialonUrl,
                "core/search_item",
                new Gson().toJson(new WialonApi.SearchParams(wialonId, WialonConfig.WIALON_SEARCH_PARAMS)),
                wialonSid)
                .repeatWhen(objectObservable -> objectObservable.delay(WialonConfig.WIALON_GET_CAR_SLEEPING_SLICE_DELAY, TimeUnit.SECONDS)))
                .timeout(15, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * wialonUrl is resolved from the current partner on every login, so a later change of shop
     * uses that partner's server.
     */
    public Observable<WialonAuthResponse> wialonLogin(String wialonToken) {
        // Evaluated when wialonLogin is called, before subscription, so the URL follows the shop
        // that is current at that moment.
        wialonUrl = getCurrentPartnerVialonServer();
        return wialonApi.loginWithToken(
                wialonUrl,
                "token/login",
                new Gson().toJson(new WialonApi.LoginParams(wialonToken)));
    }

    public long getRemainSecondsForSendSms() {
        // Uses the same 60 second window as getSmsTimer.
        return getRemainSecondsForSendSms(60);
    }

    private boolean processShopCatalogResponse(GetShopCatalogResponse response) {
        if (response.isSuccess()) {
            refreshShopCatalogInfo(response.getDataContainer());
            // The upgrading flag is cleared only after refreshShopCatalogInfo, which checks it to
            // reload the current shop. Clearing it first would skip that reload.
            databaseRepository.getDatabaseHelper().setUpgrading(false);

            Shop currentShop = getCurrentShop();
            if (response.getDataContainer() != null && currentShop != null) {
                // Re-stores the current shop's reference when the response had data; the shop
                // itself is read back from the repository after the write.
                shopRepository.setCurrentShopReference(currentShop.getReference());
            }

            sendTokenImmediately();
            return true;
        } else {
            // Thrown from within the callers' map, so it becomes the Single's error.
            throw generateSwnnApiException(response);
        }
    }

    private void refreshReportList(@Nullable ReportListDataContainer dataContainer) {
        if (dataContainer != null) {
            // Invalid reports are dropped before storage; only the list that passes validation is
            // handed to the database.
            List<Report> newDataList = getValidatedReportList(dataContainer.getReportList());

            databaseRepository.refreshReportList(newDataList);
        }
    }

    private void refreshShopCatalogInfo(GetShopListDataContainer dataContainer) {
        // Logs only whether the data is present and the list sizes, never the content.
        Timber.d("SAVE CATALOG. DataContainer is %s", dataContainer == null ? "null" : "not null");
        if (dataContainer != null) {
            Timber.d("SAVE CATALOG. Shop: %s", dataContainer.getShopList() == null ? "null" : dataContainer.getShopList().size());
            Timber.d("SAVE CATALOG. NotificationSettings: %s", dataContainer.getNotificationSettings() == null ? "null" : dataContainer.getNotificationSettings().size());
            Timber.d("SAVE CATALOG. NotificationTypes: %s", dataContainer.getNotificationTypeList() == null ? "null" : dataContainer.getNotificationTypeList().size());
            Timber.d("SAVE CATALOG. Partners: %s", dataContainer.getPartners() == null ? "null" : dataContainer.getPartners().size());
            Timber.d("SAVE CATALOG. Partner references: %s", dataContainer.getPartnerReferences() == null ? "null" : dataContainer.getPartnerReferences().size());
            Timber.d("SAVE CATALOG. Shop settings: %s", dataContainer.getShopSettings() == null ? "null" : dataContainer.getShopSettings().size());
            Timber.d("SAVE CATALOG. Shop groups: %s", dataContainer.getShopGroups() == null ? "null" : dataContainer.getShopGroups().size());

            // Nine tables are refreshed in sequence from the same container, each with the list
            // the server sent for it.
            databaseRepository.refreshNotificationSettings(dataContainer.getNotificationSettings());
            databaseRepository.refreshNotificationTypes(dataContainer.getNotificationTypeList());
            databaseRepository.refreshShopCatalog(dataContainer.getShopList());
            databaseRepository.refreshPartners(dataContainer.getPartners());
            databaseRepository.refreshPartnerReferences(dataContainer.getPartnerReferences());
            databaseRepository.refreshShopSettings(dataContainer.getShopSettings());
            databaseRepository.refreshShopGroups(dataContainer.getShopGroups());
            databaseRepository.refreshContactInformation(dataContainer.getContactInformation());
            databaseRepository.refreshContactInformationDetails(dataContainer.getContactInformationDetails());

            // Each catalog write also requests the browser URLs again in the background.
            refreshUrlsForBrowser();

            if (databaseRepository.getDatabaseHelper().isUpgrading()) {
                // During a database upgrade the current shop is reloaded, so it reflects the
                // catalog just written.
                shopRepository.reloadShop();
            }
        }
    }

    private void refreshUrlForBrowser(List<UrlForBrowser> urls) {
        Timber.d("SAVE DELIVERIES | UrlsForBrowser is %s", urls == null ? "null" : "not null");
        // A null list leaves the stored URLs untouched.
        if (urls != null) {
            databaseRepository.refreshUrlsForBrowserTable(urls);
        }
    }

    private void savePhone(String phone) {
        // Updates the image helper and preferences together, so image URLs and API calls use the
        // same phone.
        ImageUrlHelper.setPhone(phone);
        preferences.setPhone(phone);
    }

    @SuppressLint("CheckResult")
    private void sendTokenImmediately() {
        String phone = getPhone();
        String pushToken = getPushToken();
        // Sends only when both phone and push token are non-empty; otherwise returns without doing
        // anything.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pushToken)) {
            swnnApi.setToken(
                    deviceRepository.getOSType(),
                    getIMEI(),
                    phone,
                    pushToken,
                    deviceRepository.getDeviceModel(),
                    deviceRepository.getOSVersion())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            Timber.d("Token submit success");
                        } else {
                            Timber.d("Token submit fail");
                        }
                    }, ErrorHandler::processErrorSilent);
        }
    }

    private void updateCurrentShop() {
        List<Shop> shopList = databaseRepository.getShopList();
        Shop currentShop = getCurrentShop();

        // Example: with stored shops (A, B), a current shop C that is no longer stored is replaced
        // by A. A current B that is still stored stays B. With no stored shops the selection is
        // cleared.
        if (shopList.isEmpty()) {
            shopRepository.setCurrentShop(null);
        } else if (currentShop == null || databaseRepository.getShopByReference(currentShop.getReference()) == null) {
            shopRepository.setCurrentShop(shopList.get(0));
        }
    }
}
