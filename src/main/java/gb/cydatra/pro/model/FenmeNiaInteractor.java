package gb.cydatra.pro.model;

import android.text.TextUtils;

import events.MessageCountUpdateEvent;

import gb.cydatra.pro.model.api.SwnnApi;
import gb.cydatra.pro.model.api.exception.SwnnApiException;
import gb.cydatra.pro.model.api.response.dataContainer.FenmeNiaDataContainer;
import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dbo.PersonalMessage;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.pro.utils.BadgeHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import items.PersonalMessageItem;

import java.util.List;

import repository.ShopRepository;

import timber.log.Timber;

public class FenmeNiaInteractor {
    private final SwnnApi                 api;
    private final DeviceRepository        deviceRepository;
    private final DatabaseRepository      databaseRepository;
    private final IPreferencesRepository  preferences;
    private final ShopRepository          shopRepository;
    private final PublishSubject<MessageCountUpdateEvent> onMessageCountUpdateSubject;
    private final BadgeHandler            badgeHandler;
    private final SwnnJobDispatcher       jobDispatcher;

    public FenmeNiaInteractor(SwnnApi api,
                                      DeviceRepository deviceRepository,
                                      DatabaseRepository databaseRepository,
                                      IPreferencesRepository preferences,
                                      PublishSubject<MessageCountUpdateEvent> onMessageCountUpdateSubject,
                                      BadgeHandler badgeHandler,
                                      SwnnJobDispatcher jobDispatcher,
                                      ShopRepository shopRepository) {
        this.api = api;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.preferences = preferences;
        this.onMessageCountUpdateSubject = onMessageCountUpdateSubject;
        this.badgeHandler = badgeHandler;
        this.jobDispatcher = jobDispatcher;
        this.shopRepository = shopRepository;
    }

    private String getPhone() {
        return preferences.getPhone();
    }

    /**
     * Emits nothing when no phone is stored, so later steps are skipped instead of failing. The
     * unread messages count while a current shop is set (the shop that the program's sign-in and
     * start keep); with none it is 0.
     */
    private Observable<Long> getUnreadFenmeNiaCount() {
        return Observable.fromCallable(this::getPhone)
                         .filter(phone -> !TextUtils.isEmpty(phone))
                         .map(phone -> TextUtils.isEmpty(shopRepository.getCurrentShopReference()) ? 0L
                             : databaseRepository.getFenmeNiaDAO().getUnreadFenmeNiaCount());
    }

    /**
     * A null container leaves the stored messages unchanged.
     */
    private void refreshMessages(FenmeNiaDataContainer dataContainer) {
        if (null != dataContainer) {
            databaseRepository.refreshFenmeNia(dataContainer.getFenmeNia());
        }
    }

    public PersonalMessage getMessageById(String id) {
        return databaseRepository.getFenmeNiaDAO().getPersonalMessage(id);
    }

    public PersonalMessage getMessageByNumber(String messageNumber) {
        return databaseRepository.getFenmeNiaDAO().getMessageByNumber(messageNumber);
    }

    public Flowable<MessageCountUpdateEvent> getOnMessageCountUpdateObservable() {
        return onMessageCountUpdateSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Each item gets the current shop's code, or -1 when no current shop is set.
     */
    public Observable<List<PersonalMessageItem>> getFenmeNia() {
        return Observable.fromCallable(databaseRepository::getFenmeNia)
                         .flatMap(Observable::fromIterable)
                         .map(personalMessage -> new PersonalMessageItem(personalMessage, (null == shopRepository.getCurrentShop()) ?
                             -1 :
                             shopRepository.getCurrentShop().getCode()))
                         .toList()
                         .toObservable();
    }

    /**
     * Reloads from the server first, then keeps only unread popup messages. A non-null
     * exceptMessage is excluded by reference. With no stored phone the load emits nothing, so this
     * emits nothing either.
     */
    public Observable<List<PersonalMessage>> getUnreadPopupFenmeNiaExcept(PersonalMessage exceptMessage) {
        return loadFenmeNiaToStorage()
            .map(aLong -> databaseRepository.getFenmeNia())
            .flatMap(Observable::fromIterable)
            .filter(personalMessage -> personalMessage.isUnread() && personalMessage.isPopup() && !(null != exceptMessage && personalMessage.getReference()
                .equals(exceptMessage.getReference())))
            .toList()
            .toObservable();
    }

    /**
     * Returns true only while the stored flag is false, and sets the flag at the same time. Later
     * calls return false until the preferences are cleared.
     */
    public boolean isFirstPersonalMessageForSession() {
        boolean isCallShareApp = preferences.isFirstPersonalMessageForSession();
        if (!isCallShareApp) {
            preferences.setFirstPersonalMessageForSession(true);
            return true;
        }
        return false;
    }

    /**
     * Fetches messages for the stored phone, replaces the stored set, then sends the unread count
     * to subscribers and the badge. An empty phone means no request and no emission. An
     * unsuccessful response becomes a SwnnApiException carrying the server's error code, so
     * neither the count nor the badge is updated.
     */
    public Observable<Long> loadFenmeNiaToStorage() {
        return Observable.fromCallable(this::getPhone)
                         .filter(phone -> !TextUtils.isEmpty(phone))
                         .flatMap(c -> api.getFenmeNia(deviceRepository.getIMEI(), c).toObservable())
                         .map(getFenmeNiaResponse -> {
                             if (getFenmeNiaResponse.isSuccess()) {
                                 refreshMessages(getFenmeNiaResponse.getDataContainer());
                                 return true;
                             }
                             else {
                                 throw new SwnnApiException(getFenmeNiaResponse.getMessage()).setCode(getFenmeNiaResponse.getErrorCode());
                             }
                         })
                         .flatMap(aBoolean -> getUnreadFenmeNiaCount())
                         .doOnNext(count -> onMessageCountUpdateSubject.onNext(new MessageCountUpdateEvent(count)))
                         .doOnNext(badgeHandler::updateBadge);
    }

    public void scheduleFenmeNiaUpdate() {
        Timber.i("FenmeNiaInteractor.scheduleFenmeNiaUpdate()");
        jobDispatcher.scheduleUpdateFenmeNia();
    }

    /**
     * The stop and the immediate job use the same work name as the timed update.
     */
    public void scheduleUpdateFenmeNiaImmediately() {
        jobDispatcher.stopFenmeNiaUpdate();
        jobDispatcher.scheduleUpdateFenmeNiaImmediately();
    }

    public Disposable sendNewMessage() {
        return api.sendMessage(deviceRepository.getIMEI(), preferences.getPhone())
                  .subscribeOn(Schedulers.io())
                  .subscribe(getMessagesResponse -> {}, ErrorHandler::processErrorSilent);
    }

    private int counter = 1;

    /**
     * Type follows counter % 4: 1 gives 1, 2 gives 2, 3 gives 4, 0 gives 0. The counter moves only
     * on success, so a failed send repeats the same type.
     */
    public Disposable sendNewNotification() {
        // Cycles through the notification types on each successful send
        int type = 0;
        switch (counter % 4) {
            case 1: type = 1; break;
            case 2: type = 2; break;
            case 3: type = 4; break;
        }
        // Requires the current shop reference to resolve to a stored shop, because the lookup
        // result is used directly.
        String shopReference = databaseRepository.getShopByReference(shopRepository.getCurrentShopReference()).getReference();
        String notificationText = "Test message with type ".concat(String.valueOf(type));
        String notificationTitle = "Title";
        return api.sendNotification(deviceRepository.getIMEI(), preferences.getPhone(), shopReference , type, notificationTitle, notificationText)
                  .subscribeOn(Schedulers.io())
                  .subscribe(getMessagesResponse -> counter++, ErrorHandler::processErrorSilent);
    }

    public Observable<List<PersonalMessageItem>> updateFenmeNia() {

        // Emits the refreshed list only if loading emitted; with no stored phone, nothing is
        // emitted.
        return loadFenmeNiaToStorage().flatMap(l -> getFenmeNia());
    }
}
