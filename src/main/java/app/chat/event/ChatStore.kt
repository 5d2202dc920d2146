/*
 * Holds the state of one chat screen as an event-driven store. Callers dispatch ChatEvent values;
 * a single subscription folds each one into a new immutable ChatState with reduce and pushes it to
 * a replaying state stream that observers subscribe to. Work outside the state, such as sending,
 * editing, paging, uploads and read receipts, is not done here. It is handed to sideEffectHandler
 * as ChatEvent2 values, and its outcomes come back as further ChatEvent values. Page and bottom
 * answers take effect only in the pagingState progress value that requested them. The composer
 * state is reduced by the same function, and mentionsFor turns typed text into byte-offset
 * mentions when a message is sent.
 */
package app.chat.event

import android.util.Log
import app.navigation2.DraftSuggestion
import app.navigation2.composeWithMessage
import app.navigation2.toQuotedMessage
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import data.network.FileSource
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Mention
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.max

/**
 * Is at once a source of ChatState, a consumer of ChatEvent and a Disposable, so it can sit in Rx
 * chains on both sides. Disposing stops the reduction of further events, but the state stream is
 * not completed, and its subscribers keep the last state.
 */
class ChatStore(
    private val userId: String,
    private val chat: Chat
) : ObservableSource<ChatState>, Consumer<ChatEvent>, Disposable {

    /**
     * Forwards the event to the actions relay. The relay subscriber is attached without a
     * scheduler, so the reduction runs on the calling thread, inside this call.
     */
    fun dispatch(event: ChatEvent) = actions.accept(event)

    /**
     * Events are not buffered: a PublishRelay delivers only to current subscribers, and its one
     * subscriber is attached when actionsSubscription is initialised during construction.
     */
    private val actions: PublishRelay<ChatEvent> = PublishRelay.create()

    /**
     * Starts from the chat's own users and its read info for userId. As a BehaviorRelay it always
     * holds a value and hands the latest state to each new subscriber.
     */
    private val state = BehaviorRelay.createDefault(
        ChatState(
            chat = chat,
            users = chat.users,
            readInfo = chat.getReadInfo(userId)
        )
    )

    /**
     * side effect handler with possible side effects [ChatEvent2]
     */
    internal var sideEffectHandler: (ChatEvent2) -> Unit = {}

    /**
     * reduce event [actions] together with current state [state]
     */
    private val actionsSubscription: Disposable = actions
        .hide()
        .subscribe { action: ChatEvent ->
            Log.d("ChatUDF", "action: $action")
            // This is never null, because the relay was created with a default state.
            val currentState: ChatState = state.value!!
            val newState: ChatState = reduce(
                oldState = currentState,
                action = action
            ) { sideEffect: ChatEvent2 ->
                Log.d("ChatUDF", "sideEffect: $sideEffect")
                // Side effects are handed out during reduce, before the new state is pushed below,
                // so while a handler runs, state.value still holds the state from before this
                // event. Until sideEffectHandler is replaced, its default drops every side effect.
                sideEffectHandler(sideEffect)
            }
            Log.d("ChatUDF", "state: $newState")
            // Every reduced state is replayed to all subscribers, even one equal to the previous
            // state, since the relay does not filter duplicates.
            state.accept(newState)
        }

    /**
     * Mention offsets and lengths are counted in UTF-8 bytes.
     */
    private fun mentionsFor(entryString: String, users: List<User>): List<Mention> {
        // Each named user is searched for separately, and the results are concatenated in user
        // order, not text order. For "hi @Ann and @ann" and a user named Ann, "@Ann" is 4 bytes
        // long. The first match starts at char 3, giving Mention(uuid, 3, 4). The search resumes
        // at char 7 and finds char 12, giving Mention(uuid, 12, 4); the rest of the text is then
        // empty and the loop ends. Users without a name add nothing.
        return users.flatMap { user ->
            var index = 0
            var lastString = entryString

            buildList {
                user.name?.let { name ->
                    val mentionString = "@$name"
                    // This is the byte length, not the char length, so a name with non-ASCII
                    // letters gives a mention longer than its character count.
                    val mentionLength = mentionString.encodeToByteArray().size

                    // lastString is the text after the previous match; the loop runs while another
                    // case-insensitive match remains in it.
                    while (lastString.contains(mentionString, ignoreCase = true)) {
                        // The search runs in the whole text from index rather than in lastString,
                        // so the found position is already relative to the start of the text.
                        val mentionStartIndex = entryString.indexOf(
                            string = mentionString,
                            startIndex = index,
                            ignoreCase = true
                        )

                        index = mentionStartIndex + mentionString.length
                        lastString = entryString.substring(index)

                        // The offset is the UTF-8 byte length of everything before the match. For
                        // example, "é @Bo" gives 3, because é takes two bytes.
                        val string = entryString.substring(0, mentionStartIndex)

                        add(
                            Mention(
                                user.uuid,
                                string.encodeToByteArray().size,
                                mentionLength
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * reduce function that maps user actions [action] and current states [oldState]
     * to new reduced state while performing [sideEffect] side effects.
     */
    private fun reduce(
        oldState: ChatState,
        action: ChatEvent,
        sideEffect: (ChatEvent2) -> Unit
    ): ChatState = when (action) {

        //region USER ACTIONS

        is ChatEvent.ClientRefresh -> {
            // replyMessage holds the message chosen through ClientEditMessageRequest, so a
            // non-null value makes this send an edit of that message.
            val editMessage = oldState.replyMessage
            when {
                editMessage != null -> {
                    sideEffect(ChatEvent2.SetInputText(""))
                    // Mentions are rebuilt from the trimmed text, so their byte offsets match the
                    // text that is stored.
                    val editedAndSentMessage = editMessage.copy(
                        text = oldState.currentText.trim(),
                        mentions = mentionsFor(oldState.currentText.trim(), oldState.users)
                    )

                    sideEffect(ChatEvent2.EditMessage(
                        original = editMessage,
                        edited = editedAndSentMessage
                    ))

                    // The list is updated at once with the edited copy, matched by id.
                    // ServerMessageEditSuccess or ServerMessageEditError later replaces that entry
                    // again with the message they carry.
                    oldState.copy(
                        messages = oldState.messages.replaceMessage(editedAndSentMessage),
                        currentText = "",
                        replyMessage = null,
                        attachmentState = AttachmentState.Empty,
                        recording = false,
                        mentions = emptyList()
                    )
                }

                // Nothing is sent while a file is still Attached, or when there is neither text
                // nor attachment. Blank text with an Uploaded file still sends.
                oldState.attachmentState is AttachmentState.Attached || oldState.currentText.isBlank() && oldState.attachmentState is AttachmentState.Empty -> {
                    oldState
                }

                else -> {
                    val instant = Instant.now()
                    // Only a finished upload is attached; in any other attachment state this is
                    // null.
                    val attachedFile = (oldState.attachmentState as? AttachmentState.Uploaded)?.file
                    // The id is -1, and the fourth argument is the send instant in epoch
                    // milliseconds as text; the same instant gives the time in the device zone.
                    // The quote comes from editMessage, which ClientQuoteMessage sets, not from
                    // replyMessage.
                    val message = Message(
                        -1L,
                        chat.id,
                        userId,
                        instant.toEpochMilli().toString(),
                        chat.name,
                        oldState.users.find { it.uuid == userId }?.name,
                        oldState.currentText.trim(),
                        null,
                        oldState.editMessage?.toQuotedMessage(),
                        ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()),
                        null,
                        attachedFile,
                        mentionsFor(oldState.currentText.trim(), oldState.users)
                    )
                    sideEffect(ChatEvent2.SendMessage(message))
                    sideEffect(ChatEvent2.SetInputText(""))

                    // The message goes to draft rather than messages. A MessageEvent for an own
                    // message later removes draft entries with the same clientId. A scroll to it
                    // is suggested only when nextAvailable is true, which is set when loading
                    // reaches the newest messages: an empty downward page, a first page loaded
                    // without fromMessageId, or a bottom load.
                    oldState.copy(
                        draft = oldState.draft + message,
                        currentText = "",
                        editMessage = null,
                        attachmentState = AttachmentState.Empty,
                        recording = false,
                        suggestion = if (oldState.nextAvailable) {
                            DraftSuggestion(WithScrollTo(message))
                        } else {
                            null
                        },
                        mentions = emptyList()
                    )
                }
            }
        }

        //endregion

        //region SERVER MESSAGE EVENTS

        is ChatEvent.MessageEvent -> {
            // Own messages coming back from the server remove the draft entries with their
            // clientId in every branch below, even when the message itself is not added.
            val draft = if (action.message.isOwn(userId)) {
                oldState.draft.filterNot { it.clientId == action.message.clientId }
            } else {
                oldState.draft
            }
            when {
                // While read info is loading, only draft is updated; the message is not added to
                // messages.
                oldState.pagingState == LoadStatus.READ_INFO_PROGRESS -> {
                    oldState.copy(
                        draft = draft
                    )
                }

                // A live message is appended only when nextAvailable is true and the paging state
                // is DATA or NEW_PAGE_UP_PROGRESS.
                oldState.nextAvailable &&
                    (oldState.pagingState == LoadStatus.DATA || oldState.pagingState == LoadStatus.NEW_PAGE_UP_PROGRESS) -> {
                    val readInfoCount = oldState.readInfo.unreadCount
                    // Unread resets to 0 for own messages or when keyboardOpen is true, which
                    // InternalAtBottom sets at the bottom. Otherwise it grows by one, so 4 becomes
                    // 5.
                    val unreadCount = if (action.message.isOwn(userId) || oldState.keyboardOpen) {
                        0
                    } else {
                        readInfoCount + 1
                    }
                    oldState.copy(
                        readInfo = oldState.readInfo.copy(
                            unreadCount = unreadCount
                        ),
                        messages = oldState.messages + action.message,
                        draft = draft,
                        suggestion = if (action.message.isOwn(userId) || oldState.keyboardOpen) {
                            DraftSuggestion(WithScrollTo(action.message))
                        } else {
                            null
                        }
                    )
                }

                else -> {
                    // In every other paging state the message is not appended but still counts as
                    // unread.
                    oldState.copy(
                        readInfo = oldState.readInfo.copy(
                            unreadCount = oldState.readInfo.unreadCount + 1
                        ),
                        draft = draft
                    )
                }
            }
        }

        is ChatEvent.ServerMessageNewPage -> {
            when (oldState.pagingState) {
                LoadStatus.NEW_PAGE_UP_PROGRESS ->
                    if (action.messages.isEmpty()) {
                        // An empty upward page means nothing older exists, which is recorded as
                        // previousAvailable = true.
                        oldState.copy(
                            pagingState = LoadStatus.DATA,
                            previousAvailable = true
                        )
                    } else {
                        oldState.copy(
                            messages = action.messages + oldState.messages,
                            pagingState = LoadStatus.DATA
                        )
                    }

                LoadStatus.NEW_PAGE_DOWN_PROGRESS ->
                    if (action.messages.isEmpty()) {
                        // An empty downward page means the newest messages are loaded, recorded as
                        // nextAvailable = true, after which MessageEvent appends live messages.
                        oldState.copy(
                            pagingState = LoadStatus.DATA,
                            nextAvailable = true
                        )
                    } else {
                        oldState.copy(
                            messages = oldState.messages + action.messages,
                            pagingState = LoadStatus.DATA
                        )
                    }

                LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS -> {
                    // Both directions are in flight, so the answer's fromMessageId tells them
                    // apart. With messages 10..30, the upward request used 10 (the first id) and
                    // the downward one used 30. An answer from 10 is prepended, and the state then
                    // waits only for the downward page. Any other answer is appended, and the
                    // state waits for the upward one. The list must not be empty here.
                    when (oldState.messages.first().id) {
                        action.fromMessageId -> {
                            if (action.messages.isEmpty()) {
                                oldState.copy(
                                    pagingState = LoadStatus.NEW_PAGE_DOWN_PROGRESS,
                                    previousAvailable = true
                                )
                            } else {
                                oldState.copy(
                                    messages = action.messages + oldState.messages,
                                    pagingState = LoadStatus.NEW_PAGE_DOWN_PROGRESS
                                )
                            }
                        }
                        else -> {
                            if (action.messages.isEmpty()) {
                                oldState.copy(
                                    pagingState = LoadStatus.NEW_PAGE_UP_PROGRESS,
                                    nextAvailable = true
                                )
                            } else {
                                oldState.copy(
                                    messages = oldState.messages + action.messages,
                                    pagingState = LoadStatus.NEW_PAGE_UP_PROGRESS
                                )
                            }
                        }
                    }

                }

                LoadStatus.EMPTY_PROGRESS -> {
                    when {
                        action.messages.isEmpty() -> {
                            // A first load with nothing in it moves to EMPTY.
                            oldState.copy(
                                messages = emptyList(),
                                pagingState = LoadStatus.EMPTY
                            )

                        }

                        else -> {
                            // A first page loaded without fromMessageId is the newest one, so
                            // nextAvailable is true. A page starting at the first unread id leaves
                            // it false.
                            oldState.copy(
                                messages = action.messages,
                                pagingState = LoadStatus.DATA,
                                nextAvailable = action.fromMessageId == null
                            )
                        }
                    }
                }

                else -> {
                    // Pages that arrive in any other paging state are dropped.
                    oldState
                }
            }
        }

        is ChatEvent.ServerSpecificPartSuccess -> {
            // first throws if the target id is not in the part, and the old list must not be
            // empty.
            val newTarget = action.messages.first { it.id == action.targetMessageId }
            val newFirstId = action.messages.first().id
            val oldFirstId = oldState.messages.first().id
            // This is true when the part reaches further back than the old list, e.g. new first id
            // 5 against old first id 50. The flag is passed to the scroll suggestion.
            val topAtEnd = newFirstId < oldFirstId
            // The part replaces the whole list, and both availability flags are cleared. This
            // answer is applied in any paging state.
            oldState.copy(
                messages = action.messages,
                pagingState = LoadStatus.DATA,
                previousAvailable = false,
                nextAvailable = false,
                suggestion = DraftSuggestion(WithScrollTo(newTarget, true, topAtEnd))
            )

        }

        is ChatEvent.ServerLoadBottomSuccess -> {
            when (oldState.pagingState) {
                // Only an answer awaited in BOTTOM_PROGRESS, the state ClientLoadTop sets, is
                // applied. Unread is cleared in both outcomes.
                LoadStatus.BOTTOM_PROGRESS ->
                    if (action.messages.isEmpty()) {
                        oldState.copy(
                            messages = emptyList(),
                            pagingState = LoadStatus.EMPTY,
                            readInfo = oldState.readInfo.copy(
                                unreadCount = 0
                            )
                        )
                    } else {
                        // The messages come from the newest end, so nextAvailable is true and a
                        // scroll to the last message is suggested.
                        oldState.copy(
                            messages = action.messages,
                            pagingState = LoadStatus.DATA,
                            nextAvailable = true,
                            suggestion = DraftSuggestion(WithScrollTo(action.messages.last(), true, false)),
                            readInfo = oldState.readInfo.copy(
                                unreadCount = 0
                            )
                        )
                    }
                else -> {
                    oldState
                }
            }

        }

        is ChatEvent.InternalConnected ->
            if (action.isOnline) {
                when (oldState.pagingState) {
                    LoadStatus.DATA,
                    LoadStatus.EMPTY -> {
                        // The reload starts from the first unread message: with newReadId 41 and 3
                        // unread, the page starts at 42. With no read id (-1) or nothing unread,
                        // it loads the newest page.
                        val fromMessageId =
                            if (oldState.readInfo.newReadId == -1L || oldState.readInfo.unreadCount == 0)
                                null
                            else
                                oldState.readInfo.newReadId + 1
                        sideEffect(
                            ChatEvent2.LoadPage(
                                fromMessageId = fromMessageId,
                                keyboardOpen = false
                            )
                        )
                        // isSending follows the connection: every online branch sets it true, and
                        // going offline sets it false.
                        oldState.copy(
                            pagingState = LoadStatus.EMPTY_PROGRESS,
                            isSending = true
                        )
                    }

                    // A first page in flight is the reload that DATA and EMPTY start above, and an
                    // upward and downward pair holds the downward load that read info would start:
                    // each keeps its state, in which its answer lands (READ_INFO_PROGRESS drops it).
                    LoadStatus.EMPTY_PROGRESS,
                    LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS -> oldState.copy(isSending = true)

                    // An upward page in flight keeps its state too. At the newest end the downward
                    // load that read info would start runs beside it, as on InternalTypingStop.
                    LoadStatus.NEW_PAGE_UP_PROGRESS ->
                        if (oldState.nextAvailable) {
                            sideEffect(ChatEvent2.LoadPage(fromMessageId = oldState.messages.last().id, keyboardOpen = true))
                            oldState.copy(pagingState = LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS, nextAvailable = false, isSending = true)
                        } else {
                            oldState.copy(isSending = true)
                        }

                    else -> {
                        // Any other state, such as a jump or a bottom load in flight, only
                        // refreshes read info; its answer decides whether a downward load follows.
                        val newReadId = oldState.readInfo.newReadId
                        sideEffect(ChatEvent2.LoadReadInfo(newReadId))

                        oldState.copy(
                            pagingState = LoadStatus.READ_INFO_PROGRESS,
                            isSending = true
                        )
                    }

                }
            } else {
                // action.isOnline is false here, so this clears isSending.
                oldState.copy(isSending = action.isOnline)
            }

        is ChatEvent.ServerLoadReadInfoSuccess -> {
            // When the newest messages were loaded, read info is followed by a downward page from
            // the last held id, which needs a non-empty list. nextAvailable is cleared until a
            // page comes back empty. Without nextAvailable the state just returns to DATA.
            if (oldState.nextAvailable) {
                val lastId = oldState.messages.last().id
                sideEffect(
                    ChatEvent2.LoadPage(
                        fromMessageId = lastId,
                        keyboardOpen = true
                    )
                )

                oldState.copy(
                    readInfo = action.readInfo,
                    pagingState = LoadStatus.NEW_PAGE_DOWN_PROGRESS,
                    nextAvailable = false

                )
            } else {
                oldState.copy(
                    readInfo = action.readInfo,
                    pagingState = LoadStatus.DATA,
                    nextAvailable = false
                )
            }

        }

        is ChatEvent.InternalTypingStart -> {
            // Starts an upward page from the oldest held id. If a downward page is already in
            // flight, both run and the state becomes NEW_PAGE_UP_DOWN_PROGRESS. In any other state
            // the event is ignored, so it never starts a second upward request while one is
            // pending.
            when (oldState.pagingState) {
                LoadStatus.DATA -> {
                    val lastIdForNextPage = oldState.messages.first().id
                    sideEffect(ChatEvent2.LoadPage(fromMessageId = lastIdForNextPage, keyboardOpen = false))
                    oldState.copy(pagingState = LoadStatus.NEW_PAGE_UP_PROGRESS)
                }

                LoadStatus.NEW_PAGE_DOWN_PROGRESS -> {
                    val lastIdForNextPage = oldState.messages.first().id
                    sideEffect(ChatEvent2.LoadPage(fromMessageId = lastIdForNextPage, keyboardOpen = false))
                    oldState.copy(pagingState = LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS)
                }

                else -> oldState
            }


        }

        is ChatEvent.InternalTypingStop -> {

            // Mirrors InternalTypingStart in the other direction: it starts a downward page from
            // the newest held id, beside an upward one if present, and is ignored in any other
            // state.
            when (oldState.pagingState) {
                LoadStatus.DATA -> {
                    val lastIdForNextPage = oldState.messages.last().id
                    sideEffect(
                        ChatEvent2.LoadPage(
                            fromMessageId = lastIdForNextPage,
                            keyboardOpen = true
                        )
                    )
                    oldState.copy(pagingState = LoadStatus.NEW_PAGE_DOWN_PROGRESS)
                }

                LoadStatus.NEW_PAGE_UP_PROGRESS -> {
                    val lastIdForNextPage = oldState.messages.last().id
                    sideEffect(
                        ChatEvent2.LoadPage(
                            fromMessageId = lastIdForNextPage,
                            keyboardOpen = true
                        )
                    )
                    oldState.copy(pagingState = LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS)
                }

                else -> oldState
            }
        }

        is ChatEvent.ClientScrollToMessage -> {
            // indexOfLast picks the newest entry with the id. When the message is not held, a part
            // around it is requested, and ServerSpecificPartSuccess then replaces the list.
            val index = oldState.messages.indexOfLast {
                it.id == action.messageId
            }
            if (index != -1) {
                oldState.copy(
                    suggestion = DraftSuggestion(WithScrollTo(oldState.messages[index]))
                )
            } else {
                sideEffect(ChatEvent2.LoadSpecificPart(action.messageId))
                oldState.copy(
                    pagingState = LoadStatus.SPECIFIC_PART_PROGRESS
                )
            }

        }

        is ChatEvent.ClientLoadTop -> {
            // With the newest messages loaded, a scroll to the last one is enough. Otherwise Retry
            // is emitted, and BOTTOM_PROGRESS waits for ServerLoadBottomSuccess or
            // ServerLoadBottomError.
            if (oldState.nextAvailable) {
                oldState.copy(
                    readInfo = oldState.readInfo.copy(
                        unreadCount = 0
                    ),
                    suggestion = DraftSuggestion(WithScrollTo(oldState.messages.last()))
                )
            } else {
                sideEffect(ChatEvent2.Retry)
                oldState.copy(
                    pagingState = LoadStatus.BOTTOM_PROGRESS
                )
            }
        }

        is ChatEvent.ClientLoadNext -> {
            // Reloads from the newest end. nextAvailable is cleared here and set again in the
            // EMPTY_PROGRESS branch if the answer carries no fromMessageId.
            sideEffect(ChatEvent2.LoadPage(fromMessageId = null, keyboardOpen = false))
            oldState.copy(
                pagingState = LoadStatus.EMPTY_PROGRESS,
                nextAvailable = false
            )
        }

        is ChatEvent.ChangedMessageEvent -> {
            // Changes for messages not held are ignored. Otherwise the change is merged into the
            // held message, and the result is stored by id.
            oldState.messages.find {
                it.id == action.changedMessage.messageId
            }?.let { message ->

                val changedMessage = action.changedMessage.composeWithMessage(message)
                oldState.copy(
                    messages = oldState.messages.replaceMessage(changedMessage)
                )
            } ?: oldState
        }

        is ChatEvent.InternalUpdateMessage -> {
            oldState.copy(
                messages = oldState.messages.replaceMessage(action.message)
            )
        }

        is ChatEvent.MessagesLoadEvent -> {
            // action.messages holds ids here, and the largest becomes otherReadId; maxOf throws on
            // an empty list.
            oldState.copy(
                readInfo = oldState.readInfo.copy(
                    otherReadId = action.messages.maxOf { it }
                )
            )
        }

        is ChatEvent.MessagesUpdateEvent-> {
            // Walks from newest to oldest and swaps in each changed message with a matching id.
            // Each change is removed once used, and the walk stops when none remain. For old ids
            // 1..5 with changes for 4 and 2, it replaces 4, then 2, then stops at 1. Changes for
            // ids not held are dropped.
            val oldMessages = oldState.messages.toMutableList()
            val changedMessages = action.messages.toMutableList()
            for (i in oldMessages.indices.reversed()) {
                if (changedMessages.isNotEmpty()) {
                    val anthemId = oldMessages[i].id
                    changedMessages.find { it.id ==  anthemId }?.let {
                        oldMessages[i] = it
                        changedMessages.remove(it)
                    }
                } else {
                    break
                }
            }
            oldState.copy(
                messages = oldMessages
            )
        }

        is ChatEvent.ServerMessagePageError -> {
            // An EMPTY_PROGRESS failure becomes EMPTY_ERROR with no side effect. A single upward
            // or downward failure reports PageErrorEvent and returns to DATA. Errors in other
            // states are ignored.
            when (oldState.pagingState) {
                LoadStatus.EMPTY_PROGRESS ->
                    oldState.copy(
                        pagingState = LoadStatus.EMPTY_ERROR
                    )

                LoadStatus.NEW_PAGE_UP_PROGRESS,
                LoadStatus.NEW_PAGE_DOWN_PROGRESS -> {
                    sideEffect(ChatEvent2.PageErrorEvent(action.throwable))
                    oldState.copy(
                        pagingState = LoadStatus.DATA
                    )
                }

                LoadStatus.NEW_PAGE_UP_DOWN_PROGRESS -> {
                    sideEffect(ChatEvent2.PageErrorEvent(action.throwable))
                    oldState.copy(
                        pagingState = when (oldState.messages.first().id) {
                            action.fromMessageId -> {
                                LoadStatus.NEW_PAGE_DOWN_PROGRESS
                            }

                            else -> {
                                LoadStatus.NEW_PAGE_UP_PROGRESS
                            }
                        }
                    )
                }

                else -> {
                    oldState
                }
            }
        }

        is ChatEvent.ServerSpecificPartError ->
            oldState.copy(
                pagingState = LoadStatus.DATA
            )

        is ChatEvent.ServerLoadBottomError ->
            oldState.copy(
                pagingState = LoadStatus.DATA
            )

        is ChatEvent.ServerLoadReadInfoError -> {
            sideEffect(ChatEvent2.PageErrorEvent(action.throwable))
            oldState.copy(
                pagingState = LoadStatus.DATA
            )
        }

        //region EDIT MESSAGE

        is ChatEvent.ServerMessageEditSuccess -> {
            // Both edit answers replace the held message by id with the one they carry,
            // overwriting the edited copy stored when the edit was sent.
            oldState.copy(
                messages = oldState.messages.replaceMessage(
                    message = action.message
                )
            )
        }

        is ChatEvent.ServerMessageEditError -> {
            oldState.copy(
                messages = oldState.messages.replaceMessage(
                    message = action.message
                )
            )
        }

        //endregion

        //region DELETE MESSAGE

        is ChatEvent.ClientDeleteMessage -> {
            // Only the user's own messages are sent for deletion. The state is unchanged in both
            // branches; the list changes only on ServerMessageDeleteSuccess.
            if (action.message.senderId == userId) {
                sideEffect(ChatEvent2.DeleteMessage(action.message))
                oldState
            } else {
                oldState
            }
        }

        is ChatEvent.ServerMessageDeleteSuccess -> {
            // The entry is replaced by id with the returned message, not removed from the list.
            oldState.copy(
                messages = oldState.messages.replaceMessage(
                    message = action.message
                )
            )
        }

        is ChatEvent.ServerMessageDeleteError -> {
            oldState
        }

        //endregion

        //region FILE

        is ChatEvent.ClientFileClick -> {
            // The message must carry a file, or !! throws. The click only emits a side effect
            // chosen by the file's source; the state is unchanged.
            when (val source = action.message.file!!.source) {
                is FileSource.Loading -> {
                    sideEffect(ChatEvent2.CancelDownloadFile(action.message))
                    oldState
                }

                is FileSource.Local -> {
                    sideEffect(ChatEvent2.OpenFile(source.uri))
                    oldState
                }

                is FileSource.Remote -> {
                    sideEffect(ChatEvent2.DownloadFile(action.message))
                    oldState
                }
            }
        }

        //endregion

        //region TEXT

        is ChatEvent.ClientTextChanged -> {
            // recording is true with an Uploaded attachment, or with non-blank text while no file
            // is Attached.
            val recording = oldState.attachmentState is AttachmentState.Uploaded ||
                action.text.isNotBlank() && oldState.attachmentState !is AttachmentState.Attached

            val lastTagIndex = action.text.indexOfLast { it == '@' }

            // Mention candidates come from the text after the last '@'. "hi @an" gives users whose
            // names contain "an", ignoring case; "hi @" gives all users; "hi @ x" gives none.
            val mentions = when {
                action.text.isBlank() -> emptyList()
                lastTagIndex == action.text.lastIndex -> oldState.users
                // Without any '@', this reads index 0. That index exists because blank text was
                // handled first, and the result is empty either way.
                action.text[lastTagIndex + 1] == ' ' -> emptyList()
                lastTagIndex != -1 -> {
                    val userName = action.text.substring(lastTagIndex + 1)
                    if (userName.isBlank()) {
                        emptyList()
                    } else {
                        oldState.users.filter { user ->
                            user.name?.contains(userName, true) ?: false
                        }
                    }
                }

                else -> emptyList()
            }

            oldState.copy(
                currentText = action.text,
                recording = recording,
                mentions = mentions
            )
        }

        is ChatEvent.ClientMentionClick -> {
            val lastTagIndex = oldState.currentText.indexOfLast { it == '@' }
            when {
                lastTagIndex == -1 -> oldState
                action.mention.name == null -> oldState
                else -> {
                    // Replaces everything after the last '@' with the chosen name and a space, so
                    // "hi @an" with Anna becomes "hi @Anna ". The input field is updated through
                    // SetInputText.
                    val newText = oldState.currentText.substring(0, lastTagIndex + 1) + action.mention.name + " "
                    sideEffect(ChatEvent2.SetInputText(newText))
                    oldState.copy(
                        currentText = newText,
                        mentions = emptyList(),
                        recording = true
                    )
                }
            }
        }

        //endregion

        //region ATTACHMENT

        is ChatEvent.ClientAttach -> {
            // Attaching is ignored while replyMessage is set. Otherwise the upload starts and
            // recording stays false until ServerUploadFileSuccess.
            if (oldState.replyMessage != null) {
                oldState
            } else {
                sideEffect(ChatEvent2.UploadFile(action.contentUri))

                oldState.copy(
                    attachmentState = AttachmentState.Attached(action.contentUri),
                    recording = false
                )
            }
        }

        is ChatEvent.ClientClearAttachments -> {
            // recording becomes true again only if text remains.
            sideEffect(ChatEvent2.Dismiss)

            oldState.copy(
                attachmentState = AttachmentState.Empty,
                recording = oldState.currentText.isNotBlank()
            )
        }

        is ChatEvent.ServerUploadFileSuccess -> {
            // An upload result lands only while its attachment is still Attached, keeping that
            // content uri. If the attachment was cleared meanwhile, the uploaded file is dropped.
            when (val state = oldState.attachmentState) {
                is AttachmentState.Empty,
                is AttachmentState.Uploaded -> oldState

                is AttachmentState.Attached -> oldState.copy(
                    attachmentState = AttachmentState.Uploaded(
                        contentUri = state.contentUri,
                        file = action.file
                    ),
                    recording = true
                )
            }

        }

        is ChatEvent.ServerUploadFileError -> {
            // A failed upload clears the attachment, and recording then follows the text alone.
            oldState.copy(
                attachmentState = AttachmentState.Empty,
                recording = oldState.currentText.isNotBlank()
            )
        }

        //endregion

        //region MESSAGE EDIT

        is ChatEvent.ClientQuoteMessage -> {
            // editMessage is the message to quote; the next send turns it into the quote and
            // clears it.
            oldState.copy(
                editMessage = action.message
            )
        }

        is ChatEvent.ClientCloseMenu -> {
            oldState.copy(
                editMessage = null
            )
        }

        is ChatEvent.InternalAtBottom -> {
            // keyboardOpen is true only at the bottom with the newest messages loaded. Unread is
            // then cleared, and MessageEvent appends with a scroll instead of counting unread.
            if (oldState.nextAvailable && action.isAtBottom) {
                oldState.copy(
                    readInfo = oldState.readInfo.copy(
                        unreadCount = 0
                    ),
                    keyboardOpen = true
                )
            } else {
                oldState.copy(
                    keyboardOpen = false
                )
            }
        }

        is ChatEvent.ClientEditMessageRequest -> {
            // Puts the message text, or empty text if it has none, into the input and drops any
            // attachment. replyMessage then makes the next ClientRefresh an edit.
            sideEffect(ChatEvent2.SetInputText(action.message.text ?: ""))
            sideEffect(ChatEvent2.Dismiss)
            oldState.copy(
                replyMessage = action.message,
                attachmentState = AttachmentState.Empty
            )
        }

        is ChatEvent.ClientCancel -> {
            // Leaves edit mode; editMessage, the quote, is not touched.
            sideEffect(ChatEvent2.SetInputText(""))
            oldState.copy(
                replyMessage = null
            )
        }

        //endregion

        is ChatEvent.TextEvent -> {
            // action.text is used as the typing sender's id. TypingTimer is emitted on every
            // event, but the id is added only once.
            sideEffect(ChatEvent2.TypingTimer(action.text))

            if (action.text !in oldState.typingSenderIds) {
                oldState.copy(
                    typingSenderIds = oldState.typingSenderIds + action.text
                )
            } else {
                oldState
            }
        }

        is ChatEvent.InternalTypingTimeIsUp -> {

            // Removes the sender; an id not in the set leaves it unchanged.
            oldState.copy(
                typingSenderIds = oldState.typingSenderIds - action.senderId
            )
        }

        //endregion

        is ChatEvent.ReadMessage -> {

            when {
                // Own messages, and ids at or below newReadId, are already read and change
                // nothing.
                action.message.senderId == userId || action.message.id <= oldState.readInfo.newReadId -> oldState

                action.message.senderId != userId -> {
                    // Unread falls by one but never below 0: 3 becomes 2, and 0 stays 0. The new
                    // read id and count go out with the ReadMessage side effect.
                    val newUnread = max(oldState.readInfo.unreadCount - 1, 0)
                    val newRead = action.message.id
                    sideEffect(ChatEvent2.ReadMessage(
                        messageId = newRead,
                        unreadCount = newUnread
                    ))

                    oldState.copy(
                        readInfo = oldState.readInfo.copy(
                            newReadId = action.message.id,
                            unreadCount = newUnread
                        )
                    )
                }

                else -> oldState
            }
        }

        is ChatEvent.MessagesBottomEvent -> {
            // action.messages holds user uuids here, and the users with those uuids are removed.
            val users = oldState.users.filter {
                it.uuid !in action.messages
            }

            oldState.copy(
                users = users
            )
        }

        is ChatEvent.MessagesTopEvent -> {
            // Builds users from name, color and uuid only, leaving the first three fields null.
            // Only those whose uuid is not yet listed are added, and existing entries are kept
            // unchanged.
            val users = action.messages.map {
                User(
                    null,
                    null,
                    null,
                    it.name,
                    it.color,
                    it.uuid
                )
            }
            val newUsers = users.filter { user ->
                oldState.users.find { it.uuid == user.uuid } == null
            }

            oldState.copy(
                users = oldState.users + newUsers
            )
        }

        else -> oldState
    }

    /**
     * Returns a new mutable copy in which the last entry with the message's id is replaced. The
     * receiver is not changed, and without a match the copy equals the original.
     */
    private fun List<Message>.replaceMessage(
        message: Message
    ): MutableList<Message> {
        val messages = this.toMutableList()
        for (i in messages.indices.reversed()) {
            val item = messages[i]
            if (item.id == message.id) {
                messages[i] = message
                break
            }
        }

        return messages
    }

    /**
     * consume user action from external world
     */
    override fun accept(action: ChatEvent) = dispatch(action)

    /**
     * subscribe [observer] to the state stream
     */
    override fun subscribe(observer: Observer<in ChatState>) =
        state.hide().subscribe(observer)

    /**
     * dispose the actions subscription
     */
    override fun dispose() = actionsSubscription.dispose()

    /**
     * identify store is disposed or not
     */
    override fun isDisposed(): Boolean = actionsSubscription.isDisposed

    companion object
}
