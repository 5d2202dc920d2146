package gb.smartchat.ui

import androidx.lifecycle.ViewModel
import app.di2.SchedulerProvider
import app.net.result.ChatApi
import app.store.StoreInfo
import gb.smartchat.library.entity.Chat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/** A value handed to the screen once: a later read of [payload] gives null. */
class Event<T : Any>(value: T) {
    private var value: T? = value

    val payload: T?
        get() = value.also { value = null }
}

/**
 * The chat's entry: loads the shop's service chat (the chat with its partner) from the chat server
 * on the clock's io scheduler, then hands it on once through [chatOpened]; a failure's message goes
 * to [errorMessages]. Both keep their last event for a screen that subscribes again.
 */
class ChatViewModel(
    clock: SchedulerProvider,
    api: ChatApi,
    storeInfo: StoreInfo,
) : ViewModel() {
    private val opened = BehaviorSubject.create<Event<Chat>>()
    private val errors = BehaviorSubject.create<Event<String>>()

    val chatOpened: Observable<Event<Chat>> = opened.hide()
    val errorMessages: Observable<Event<String>> = errors.hide()

    private val loading: Disposable = api.getServiceChat(storeInfo.storeReference, storeInfo.partnerCode)
        .map { it.result.chat }
        .subscribeOn(clock.io())
        .observeOn(clock.mainThread())
        .subscribe({ opened.onNext(Event(it)) }, { errors.onNext(Event(it.message ?: it.toString())) })

    override fun onCleared() {
        loading.dispose()
    }
}
