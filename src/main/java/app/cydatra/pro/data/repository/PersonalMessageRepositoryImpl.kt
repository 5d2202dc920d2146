package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toDomainFenmeNia
import gb.cydatra.pro.data.mapper.toDomainPersonalMessage
import gb.cydatra.pro.data.mapper.toFenmeNiaBadgeCount
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import gb.cydatra.pro.utils.SystemSettingsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.CheckoutApi

/**
 * The personal messages (the repository behind the app.factory4 use cases): the list, one message,
 * the session's popup message, the unread badge count (also set on the launcher icon) and the read
 * marks, from the backend.
 */
class PersonalMessageRepositoryImpl(
    private val applicationScope: CoroutineScope,
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val systemSettingsHelper: SystemSettingsHelper,
) : CheckoutApi {

    private val unreadCount = MutableStateFlow(0L)

    /** The unread badge count, as last fetched. */
    override fun getBadgeCountFlow(): StateFlow<Long> = unreadCount

    /** Fetches the unread badge count in the background; a failure keeps the last count. */
    override fun fetchBadgeCount() {
        applicationScope.launch {
            runCatching { refreshBadgeCount() }
        }
    }

    /** The popup message for the current shop, as a list of none or one. */
    override suspend fun getFirstPopupMessage(): List<PersonalMessage> {
        val response = withContext(dispatcherIo) { api.getFirstPopupMessage() }.checked()
        return listOfNotNull(response.data?.toDomainPersonalMessage())
    }

    /** One message by its id, or null when the backend has none. */
    override suspend fun getPersonalMessage(messageId: String): PersonalMessage? {
        val response = withContext(dispatcherIo) { api.getPersonalMessage(messageId) }.checked()
        return response.data?.toDomainPersonalMessage()
    }

    /** Sends a test message to this install (the developer menu of the message list). */
    override suspend fun createMessage() {
        withContext(dispatcherIo) { api.createMessage() }
    }

    /** Sends a test push to this install (the developer menu of the message list). */
    override suspend fun sendPush() {
        withContext(dispatcherIo) { api.sendPush(0, null, null) }
    }

    /** Marks one message read, then refreshes the badge count. */
    override suspend fun markMessageRead(messageId: String) {
        withContext(dispatcherIo) { api.markMessageRead(messageId) }.checked()
        refreshBadgeCount()
    }

    /** All messages of every table, in the backend's order. */
    override suspend fun getFenmeNia(): List<PersonalMessage> {
        val response = withContext(dispatcherIo) { api.getFenmeNia() }.checked()
        return response.data.orEmpty().flatMap { it.data.toDomainFenmeNia() }
    }

    /** Marks every message read; the badge count drops to zero. */
    override suspend fun markAllMessagesRead() {
        withContext(dispatcherIo) { api.getReadMessages() }.checked()
        unreadCount.value = 0
        systemSettingsHelper.applyValue(0)
    }

    private suspend fun refreshBadgeCount() {
        val response = withContext(dispatcherIo) { api.getBadgeMessageCount() }.checked()
        unreadCount.value = response.toFenmeNiaBadgeCount().count
        systemSettingsHelper.applyValue(unreadCount.value)
    }

    private fun <T : BaseResponse> T.checked(): T = if (isSuccess) this else throw toApiException()
}
