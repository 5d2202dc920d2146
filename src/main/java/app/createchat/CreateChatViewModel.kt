/*
 * Runs a one-way data flow for picking contacts when creating a group or adding members to a chat.
 * Actions from dispatch or accept enter a publish relay and move to the scheduler from
 * MainThreadScheduler. There reduce folds them one at a time into the state held in a behavior
 * relay, which observers receive through subscribe. Reduce also calls effectHandler for one-shot
 * effects, so the handler should be set before actions that need it arrive. The mode given at
 * construction changes only how ConfirmSelection behaves.
 */
package app.createchat

import android.util.Log
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import gb.smartchat.library.entity.Group
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import scheduling2.MainThreadScheduler

internal class CreateChatViewModel(private val mode: GroupAction) :
    ObservableSource<CreateChatState>, Consumer<CreateChatAction>, Disposable {

    /**
     * Unlike a Subject, a relay cannot be ended by an error or a completion, so one bad action
     * cannot stop later ones.
     */
    private val actions = PublishRelay.create<CreateChatAction>()
    /**
     * Starts from the all-default state with Loading, so every new subscriber receives the current
     * state at once.
     */
    private val viewState = BehaviorRelay.createDefault(CreateChatState())
    /**
     * Called synchronously from inside reduce; until it is replaced, every effect is dropped.
     */
    internal var effectHandler: (CreateChatEffect) -> Unit = NoOpEffectHandler
    private val subscription =
        actions.hide().observeOn(MainThreadScheduler.getScheduler()).subscribe { action ->
            Log.d("CreateChatUDF", "action: $action")
            // The value is never null because the relay has a default, and observeOn delivers
            // actions one after another, so each reduce sees the state written by the previous
            // one.
            val state = reduce(viewState.value!!, action, effectHandler)
            Log.d("CreateChatUDF", "state: $state")
            viewState.accept(state)
        }

    /**
     * Keeps each group but only the contacts whose name contains the query, ignoring case, and
     * drops null-named contacts and groups left empty; for example, query "an" over A [Anna, Bob]
     * and B [Carl] gives A [Anna]. A null or blank query returns the list unchanged.
     */
    private fun filterGroupsByQuery(list: List<Group>, query: String?): List<Group> {
        if (query.isNullOrBlank()) {
            return list
        }
        return list.asSequence().map { group ->
            group.copy(contacts = group.contacts.asSequence().filter { contact ->
                contact.name?.contains(
                    query,
                    true
                ) == true
            }.toList())
        }.filter { it.contacts.isNotEmpty() }.toList()
    }

    /**
     * Returns the next state and calls effectHandler at most once per action, for Close,
     * ConfirmSelection, BackPressed or ErrorOccurred.
     */
    private fun reduce(
        state: CreateChatState,
        action: CreateChatAction,
        effectHandler: (CreateChatEffect) -> Unit
    ): CreateChatState {
        return when (action) {
            is CreateChatAction.Close -> {
                effectHandler(CreateChatEffect.Dismiss)
                // Closing turns a Failure back into Loading and keeps Success and Loading as they
                // are.
                state.copy(
                    contactsResponseState = when (state.contactsResponseState) {
                        is ContactsResponseState.Success -> state.contactsResponseState
                        is ContactsResponseState.Failure -> ContactsResponseState.Loading
                        is ContactsResponseState.Loading -> state.contactsResponseState
                    }
                )
            }
            is CreateChatAction.GroupsLoaded -> {
                // Applies the stored query, so a search typed before the load finished takes
                // effect at once.
                state.copy(
                    contactsResponseState = ContactsResponseState.Success(action.groups),
                    groupsToShow = filterGroupsByQuery(action.groups, state.query)
                )
            }
            is CreateChatAction.LoadFailed -> {
                // A failure never overwrites groups that have loaded: Success is kept, while
                // Loading or an earlier Failure becomes a Failure with the new error.
                state.copy(
                    contactsResponseState = when (state.contactsResponseState) {
                        is ContactsResponseState.Success -> state.contactsResponseState
                        is ContactsResponseState.Failure -> ContactsResponseState.Failure(
                            action.error
                        )
                        is ContactsResponseState.Loading -> ContactsResponseState.Failure(
                            action.error
                        )
                    }
                )
            }
            is CreateChatAction.QueryChanged -> {
                // The query is always stored, but groupsToShow is recomputed only when groups
                // exist; otherwise GroupsLoaded applies the stored query later.
                when (val currentState = state.contactsResponseState) {
                    is ContactsResponseState.Success -> {
                        state.copy(
                            query = action.query,
                            groupsToShow = filterGroupsByQuery(
                                currentState.groups,
                                action.query
                            )
                        )
                    }
                    is ContactsResponseState.Failure,
                    is ContactsResponseState.Loading -> {
                        state.copy(query = action.query)
                    }
                }
            }
            is CreateChatAction.Noop -> state
            is CreateChatAction.ToggleContact -> {
                val newSelectedContacts =
                    if (state.selectedContacts.contains(action.contact)) {
                        state.selectedContacts.filter { it.id != action.contact.id }
                    } else {
                        state.selectedContacts + action.contact
                    }
                state.copy(selectedContacts = newSelectedContacts)
            }
            is CreateChatAction.ConfirmSelection -> {
                when (mode) {
                    GroupAction.CREATE_GROUP -> {
                        if (state.selectedContacts.isNotEmpty()) {
                            effectHandler(
                                CreateChatEffect.NavigateToGroupComplete(
                                    state.selectedContacts
                                )
                            )
                        }
                        state
                    }
                    GroupAction.ADD_MEMBERS -> {
                        if (state.selectedContacts.isNotEmpty()) {
                            effectHandler(
                                CreateChatEffect.AddMembersToChat(
                                    state.selectedContacts
                                )
                            )
                        }
                        // Only add-members mode turns on blocking progress, and only when a
                        // request was emitted; BackPressed or ErrorOccurred turn it off again.
                        if (state.selectedContacts.isEmpty()) state
                        else state.copy(blockingProgress = true)
                    }
                }
            }
            is CreateChatAction.RemoveContact -> {
                state.copy(
                    selectedContacts = state.selectedContacts
                        .filter { it.id != action.contact.id }
                )
            }
            // Also clears blockingProgress, so leaving the screen does not keep it blocked.
            CreateChatAction.BackPressed -> {
                effectHandler(CreateChatEffect.NavigateBack)
                state.copy(blockingProgress = false)
            }
            is CreateChatAction.ErrorOccurred -> {
                effectHandler(CreateChatEffect.ShowErrorMessage(action.error))
                state.copy(blockingProgress = false)
            }
        }
    }

    /**
     * Can be called from any thread, because reduction is moved onto the scheduler from
     * MainThreadScheduler.
     */
    internal fun dispatch(action: CreateChatAction) {
        actions.accept(action)
    }

    override fun accept(action: CreateChatAction) {
        dispatch(action)
    }

    override fun subscribe(observer: Observer<in CreateChatState>) {
        // Hiding the relay lets observers read states without pushing their own.
        viewState.hide().subscribe(observer)
    }

    override fun dispose() {
        // Stops reducing new actions; observers of viewState stay subscribed but receive no
        // further states.
        subscription.dispose()
    }

    override fun isDisposed(): Boolean {
        return subscription.isDisposed
    }

    /**
     * Default handler that ignores every effect.
     */
    private object NoOpEffectHandler : (CreateChatEffect) -> Unit {
        override fun invoke(effect: CreateChatEffect) {}
    }
}
