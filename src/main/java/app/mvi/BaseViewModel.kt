/*
 * Keeps two StateFlows for a screen: a UI state of type S and a queue of one-shot events held as
 * an immutable list. The state is built by createInitialState on first access through
 * readOnlyState or updateState, not during construction. Both flows change only through
 * compare-and-set loops that rebuild the value from the latest one, so concurrent callers retry
 * instead of losing updates. Failures in coroutines launched on scope, or through loadPart, go to
 * onError.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseViewModel<S : UiState, E : UiEvent2, A : UiEvent> : ViewModel() {

    /**
     * Pending events in the order they were added. addUiEvent appends to it and markEventHandled
     * removes by uuid.
     */
    private val mutableState = MutableStateFlow<List<E>>(emptyList())

    /**
     * The lazy delays the abstract createInitialState call until after subclass properties have
     * been initialized.
     */
    private val mutableStateLazy: Lazy<MutableStateFlow<S>> = lazy {
        MutableStateFlow(createInitialState()) }
    private val readOnlyStateLazy: Lazy<StateFlow<S>> = lazy {
        mutableStateLazy.value.asStateFlow() }

    val state: StateFlow<List<E>> = mutableState.asStateFlow()
    val readOnlyState: StateFlow<S> get() = readOnlyStateLazy.value

    protected abstract fun createInitialState(): S
    abstract fun onAction(uiAction: A)
    protected abstract fun onError(throwable: Throwable)

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Called only for uncaught failures of coroutines on scope; cancellation is not
            // reported.
            if (exception !is CancellationException) onError(exception)
        }
    }

    protected val scope: CoroutineScope = viewModelScope + exceptionHandler

    /** Runs one part of a screen's load; a failure is reported and ends that part's loading only. */
    protected fun loadPart(onFailure: () -> Unit = {}, block: suspend () -> Unit) = scope.launch {
        runCatching { block() }.onFailure {
            // Rethrowing cancellation ends the coroutine as cancelled instead of reporting it as
            // an error.
            if (it is CancellationException) throw it
            onFailure()
            onError(it)
        }
    }

     fun markEventHandled(handledUiEvent: E) {
        while (true) {
            val prev = mutableState.value
            // Removes every entry with that uuid. If none matches, next equals prev, the CAS still
            // succeeds and nothing new is emitted.
            val next = prev.filterNot { it.uuid == handledUiEvent.uuid }
            if (mutableState.compareAndSet(prev, next)) break
        }
    }

    protected fun addUiEvent(uiEvent: E) {
        while (true) {
            val prev = mutableState.value
            // Separate instances get distinct uuids and are handled one by one. The same instance
            // added twice is removed in one call.
            val next = prev + uiEvent
            if (mutableState.compareAndSet(prev, next)) break
        }
    }

    protected fun updateState(updater: (S) -> S) {
        val ms = mutableStateLazy.value
        while (true) {
            val prev = ms.value
            // The updater may run several times if another update wins the race, so it must derive
            // next only from prev.
            val next = updater(prev)
            if (ms.compareAndSet(prev, next)) break
        }
    }
}
