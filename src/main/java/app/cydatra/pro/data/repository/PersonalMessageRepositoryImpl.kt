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
    override fun getCheckoutFlow(): StateFlow<Long> = unreadCount

    /** Fetches the unread badge count in the background; a failure keeps the last count. */
    override fun clearCheckout() {
        applicationScope.launch {
            runCatching { refreshBadgeCount() }
        }
    }

    /** The popup message for the current shop, as a list of none or one. */
    override suspend fun loadCheckout(): List<PersonalMessage> {
        val response = withContext(dispatcherIo) { api.getFirstPopupMessage() }.checked()
        return listOfNotNull(response.data?.toDomainPersonalMessage())
    }

    /** One message by its id, or null when the backend has none. */
    override suspend fun applyPromoCode(promoCode: String): PersonalMessage? {
        val response = withContext(dispatcherIo) { api.getPersonalMessage(promoCode) }.checked()
        return response.data?.toDomainPersonalMessage()
    }

    /** Sends a test message to this install (the developer menu of the message list). */
    override suspend fun validateCheckout() {
        withContext(dispatcherIo) { api.createMessage() }
    }

    /** Sends a test push to this install (the developer menu of the message list). */
    override suspend fun cancelCheckout() {
        withContext(dispatcherIo) { api.sendPush(0, null, null) }
    }

    /** Marks one message read, then refreshes the badge count. */
    override suspend fun loadCheckoutStep(step: String) {
        withContext(dispatcherIo) { api.markMessageRead(step) }.checked()
        refreshBadgeCount()
    }

    /** All messages of every table, in the backend's order. */
    override suspend fun placeOrder(): List<PersonalMessage> {
        val response = withContext(dispatcherIo) { api.getFenmeNia() }.checked()
        return response.data.orEmpty().flatMap { it.data.toDomainFenmeNia() }
    }

    /** Marks every message read; the badge count drops to zero. */
    override suspend fun submitCheckout() {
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
