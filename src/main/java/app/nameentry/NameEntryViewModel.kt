package app.nameentry

import androidx.lifecycle.ViewModel
import app.image2.DisableReminderUseCase
import app.image2.FetchReminderFlagUseCase
import gb.smartchat.ui.Event
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's name for the chat: a submitted name goes to the chat server while it still reminds the
 * user to give one (which ends the reminder), then the screen moves on once; a failure's message goes
 * to [errorMessages]. Both keep their last event for a screen that subscribes again.
 */
class NameEntryViewModel(
    private val fetchReminderFlag: FetchReminderFlagUseCase,
    private val disableReminder: DisableReminderUseCase,
) : ViewModel() {
    private val navigation = BehaviorSubject.create<Event<Unit>>()
    private val errors = BehaviorSubject.create<Event<String>>()
    private val disposables = CompositeDisposable()

    fun navigationEvents(): Observable<Event<Unit>> = navigation.hide()

    fun errorMessages(): Observable<Event<String>> = errors.hide()

    fun submitName(name: String) {
        disposables.add(
            fetchReminderFlag()
                .flatMapCompletable { remind -> if (remind) disableReminder(name) else Completable.complete() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigation.onNext(Event(Unit)) }, { errors.onNext(Event(it.message ?: it.toString())) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
