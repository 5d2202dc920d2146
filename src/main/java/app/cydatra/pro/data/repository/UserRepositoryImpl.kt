/*
 * Groups user operations (reports, push token, phone, profile deletion, logout and cache clearing)
 * on top of the network API, preferences, shop and device info. Suspend network calls switch to
 * the injected IO dispatcher with withContext. Getters that read preferences or device info run on
 * the caller's thread. Both report lookups go through getReports. sendToken reads the token stored
 * earlier by setToken and uploads it in a fire-and-forget coroutine on the application scope, and
 * CoroutineErrorHandler logs its errors.
 */
package app.cydatra.pro.data.repository

import android.webkit.CookieManager
import android.webkit.WebStorage
import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toReports
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.BaseResponse.Companion.processResponse
import gb.cydatra.pro.data.source.api.response.reports.GetReportsResponse
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.ImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.SettingsPrefs
import repository.ShopApi
import repository.UserApi

class UserRepositoryImpl(
    dispatcherIo: CoroutineDispatcher,
    applicationIoScope: CoroutineScope,
    api: SweetLifeApi,
    preferencesRepository: SettingsPrefs,
    deviceRepository: AppInfo,
    shopRepository: ShopApi,
) : UserApi {

    private val ioDispatcher = dispatcherIo
    private val appScope = applicationIoScope

    private val api = api
    private val preferences = preferencesRepository
    private val deviceRepository = deviceRepository
    private val shopRepository = shopRepository

    override suspend fun getReports(): List<Report> {
        val response = withContext(ioDispatcher) { api.getReports() }

        if (response.isSuccess.not()) {
            throw ApiExceptionMapper.toApiException(response)
        }

        // A successful response can still throw: if data is null or no group's name equals the
        // literal, the mapper builds the exception from this response. Only the first matching
        // group is converted.
        return (response as GetReportsResponse)
            .data
            ?.firstOrNull { it.name == "Отчеты" }
            ?.let { it.toReports() }
            ?: throw ApiExceptionMapper.toApiException(response)
    }

    override suspend fun logout() {
        withContext(ioDispatcher) {
            api.logout()
        }
    }

    override suspend fun getPurchaseRulesReport(): Report? {
        return getReportByType(reportType = ReportType.PURCHASE_RULES)
    }

    /**
     * When no phone is stored this gives an empty string, whereas getPhone returns null.
     */
    override fun getUser(): User {
        return User(
            imei = deviceRepository.getInstallId(),
            phone = getPhone().orEmpty(),
            shopId = shopRepository.getCurrentShopId(),
        )
    }

    override fun sendToken() {
        // Returns at once and callers learn nothing of the outcome; a thrown API error reaches
        // CoroutineErrorHandler, which logs it.
        appScope.launch(CoroutineErrorHandler()) {
            val token = getToken()
            // Nothing is sent when setToken never stored a token or the stored token is empty.
            if (token.isNullOrEmpty()) {
                return@launch
            }
            api.setToken(
                os = deviceRepository.getOsVersion(),
                token = token,
                model = deviceRepository.getDeviceModel(),
                platformType = deviceRepository.getOsType())
        }
    }

    override fun getToken(): String? {
        return preferences.getPushToken()
    }

    override fun setPhone(phoneNumber: String) {
        preferences.setPhone(phoneNumber)
    }

    override fun setToken(token: String) {
        preferences.setPushToken(token)
    }

    override fun getPhone(): String? {
        return preferences.getPhone()
    }

    override suspend fun clearWebViewCache() {
        withContext(ioDispatcher) {
            WebStorage.getInstance().deleteAllData()
            // Passing null means no callback is given, so this returns without waiting for the
            // cookies to be removed.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    override suspend fun clearImageCaches() {
        withContext(ioDispatcher) {
            ImageLoader.refreshSignature()
        }
    }

    override suspend fun deleteProfile(shopReference: String) {
        withContext(ioDispatcher) {
            // The phone may be null when none is stored, and it is passed through as is.
            api.deleteProfile(
                deviceRepository.getInstallId(),
                getPhone(),
                shopReference,
            ).processResponse()
        }
    }

    override suspend fun getBalanceReport(): Report? {
        return getReportByType(reportType = ReportType.BALANCE)
    }

    /**
     * Each call fetches all reports again through getReports, so its exceptions propagate to the
     * caller. The result is null only when no report has the requested code; for example,
     * getBalanceReport returns the report whose code equals ReportType.BALANCE.code.
     */
    private suspend fun getReportByType(reportType: ReportType): Report? {
        return getReports()
                .firstOrNull { it.code == reportType.code }
    }

    companion object

    /**
     * Only handles exceptions from coroutines started with it in their context, as in
     * sendToken.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        /**
         * Logs the throwable and does not rethrow it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception)
        }
    }
}
