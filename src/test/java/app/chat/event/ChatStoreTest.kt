package app.chat.event

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Mention
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat store's rules that the chat screen rests on: nothing is sent while the text is blank, a sent
 * message waits in the draft with its mentions counted in UTF-8 bytes until the server's echo moves it
 * into the messages, a page in flight when the connection comes back still lands, and a failed first page leaves
 * the chat in its error state.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStoreTest {
    private val ann = User(null, null, null, "Ann", null, "u-ann")
    private val store = ChatStore("u-me", Chat(1, "Чат магазина", listOf(ann)))
    private val sent = mutableListOf<Message>()
    private fun state(): ChatState = Observable.wrap(store).blockingFirst()

    init {
        store.sideEffectHandler = { if (it is ChatEvent2.SendMessage) sent += it.message }
    }

    @Test
    fun aMessageIsSentOnlyWithTextAndMovesFromTheDraftOnTheServersEcho() {
        store.dispatch(ChatEvent.InternalConnected(true))
        val hello = Message(1, 1, "u-ann", "c-1", null, "Ann", "Здравствуйте", null, null, null, null, null, null)
        store.dispatch(ChatEvent.ServerMessageNewPage(listOf(hello), null))
        store.dispatch(ChatEvent.ClientTextChanged("  "))
        store.dispatch(ChatEvent.ClientRefresh)
        assertEquals(emptyList<Message>(), sent)

        store.dispatch(ChatEvent.ClientTextChanged("hé @Ann"))
        store.dispatch(ChatEvent.ClientRefresh)
        val message = sent.single()
        assertEquals(listOf(Mention("u-ann", 4, 4)), message.mentions)
        assertEquals(listOf(message), state().draft)

        store.dispatch(ChatEvent.ServerMessageSendSuccess(message.copy(id = 2)))
        assertEquals(emptyList<Message>(), state().draft)
        assertEquals(listOf(1L, 2L), state().messages.map { it.id })
    }

    @Test
    fun aPageInFlightWhenTheConnectionComesBackLandsInTheList() {
        fun message(id: Long) = Message(id, 1, "u-ann", "c-$id", null, "Ann", "m$id", null, null, null, null, null, null)
        fun reconnect() = listOf(false, true).forEach { store.dispatch(ChatEvent.InternalConnected(it)) }
        store.dispatch(ChatEvent.InternalConnected(true))
        reconnect()
        store.dispatch(ChatEvent.ServerMessageNewPage(listOf(message(10), message(11)), null))
        assertEquals(listOf(10L, 11L), state().messages.map { it.id })

        // An upward page, and the newer page loaded beside it on reconnecting.
        store.dispatch(ChatEvent.InternalTypingStart)
        reconnect()
        store.dispatch(ChatEvent.ServerMessageNewPage(listOf(message(9)), 10))
        store.dispatch(ChatEvent.ServerMessageNewPage(listOf(message(12)), 11))
        assertEquals(listOf(9L, 10L, 11L, 12L), state().messages.map { it.id })
        assertEquals(LoadStatus.DATA, state().pagingState)
    }

    @Test
    fun aFailedFirstPageLeavesTheChatInItsErrorState() {
        store.dispatch(ChatEvent.InternalConnected(true))
        store.dispatch(ChatEvent.ServerMessagePageError(RuntimeException("offline"), null))
        assertEquals(LoadStatus.EMPTY_ERROR, state().pagingState)
    }
}
