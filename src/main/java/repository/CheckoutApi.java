/*
 * Declares personal message and badge count calls: fetching, reading single or first popup
 * messages, marking messages read and sending a push. The badge count is exposed as a StateFlow of
 * Long.
 */
package repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * fetchBadgeCount and getBadgeCountFlow are synchronous; every other method suspends.
 */
public interface CheckoutApi {
    /**
     * Returns nothing; the count is read from getBadgeCountFlow.
     */
    void fetchBadgeCount();

    StateFlow<Long> getBadgeCountFlow();

    Object getFirstPopupMessage(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.fenmenia.PersonalMessage>> continuation);

    /**
     * Takes one message id, like markMessageRead.
     */
    Object getPersonalMessage(String messageId, Continuation<? super gb.cydatra.pro.domain.model.fenmenia.PersonalMessage> continuation);

    /**
     * A raw Continuation leaves the result type unchecked.
     */
    Object sendPush(Continuation continuation);

    Object markMessageRead(String messageId, Continuation continuation);

    Object getFenmeNia(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.fenmenia.PersonalMessage>> continuation);

    /**
     * Marks every message at once, unlike markMessageRead, which takes one id.
     */
    Object markAllMessagesRead(Continuation continuation);

    Object createMessage(Continuation continuation);
}
