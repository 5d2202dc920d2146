/*
 * Runs the phone login and shop registration flow against the remote API, and keeps the
 * registration in progress and a shop draft in memory between calls. Each network call runs on the
 * injected IO dispatcher, and a failed response is turned into an exception by ApiExceptionMapper.
 * A successful login or code-send records the SMS query time in settings and remembers the phone,
 * INN, shop code and shop name. The resend methods and verifyRegistrationCode read that remembered
 * data, so checkPhone, sendRegistrationCode or fetchRegistrationData must succeed first, otherwise
 * empty strings are sent.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import app.catalog.mapper.toDomain
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.source.api.request.RegisterShopRequest
import gb.cydatra.pro.data.source.api.response.LoginResponse
import gb.cydatra.pro.domain.model.auth.RegisterShopDraft
import gb.cydatra.pro.domain.model.auth.RegistrationData
import gb.cydatra.pro.domain.model.auth.VerifyResult
import gb.cydatra.pro.domain.model.exception.UserNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.RegistrationApi
import repository.SettingsPrefs
import repository.ShopApi
import repository.UserApi

class AuthRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val preferencesRepository: SettingsPrefs,
    private val deviceRepository: AppInfo,
    private val userRepository: UserApi,
    private val api: SweetLifeApi,
    private val shopRepository: ShopApi,
) : RegistrationApi {

    /**
     * Written by checkPhone, sendRegistrationCode, fetchRegistrationData and checkLoginResponse,
     * and reset to null only after a successful verification.
     */
    private var registrationData: RegistrationData? = null
    /**
     * Set only through saveShopDraft and cleared together with registrationData after
     * verification; this class reads it only to return it from getShopDraft.
     */
    private var shopDraft: RegisterShopDraft? = null

    // Always throws: a shop without registration is reported as UserNotFoundException
    private fun checkLoginResponse(phoneNumber: String, response: LoginResponse): String {
        // Only the first shop in the data list decides which exception is raised; a null or empty
        // list falls through to the generic mapped error.
        val shop = response.data?.firstOrNull()
        return if (shop != null) {
            // Keeps only the phone number before throwing, so resendRegistrationCode and
            // resendLoginCode can still reuse it afterwards.
            registrationData = RegistrationData(phoneNumber, "", "", "")
            // Because hasRegistration is compared with false explicitly, a null value is treated
            // like true and yields the mapped API error rather than UserNotFoundException.
            if (shop.hasRegistration == false) {
                throw UserNotFoundException(response.message, response.caption)
            } else {
                throw ApiExceptionMapper.toApiException(response)
            }
        } else {
            throw ApiExceptionMapper.toApiException(response)
        }
    }

    override suspend fun requestContractorId(
        phoneNumber: String,
        inn: String,
        shopName: String,
    ): String {
        val response = withContext(dispatcherIo) {
            api.requestContractorId(phoneNumber, inn, shopName)
        }
        // On success the result is the server's message text, not a separate field of the
        // response.
        return if (response.isSuccess) {
            response.message
        } else {
            throw ApiExceptionMapper.toApiException(response)
        }
    }

    override fun getLastSmsQueryTime(): Long =
        preferencesRepository.getLastSmsQueryTime()

    override fun getRegistrationData(): RegistrationData? = registrationData

    override suspend fun resendRegistrationCode(): String {
        // Each field falls back to an empty string when no registration data is held, so the
        // request is still sent, with blank values.
        return sendRegistrationCode(
            getRegistrationData()?.phoneNumber.orEmpty(),
            getRegistrationData()?.inn.orEmpty(),
            getRegistrationData()?.shopCode.orEmpty(),
            getRegistrationData()?.shopName.orEmpty(),
        )
    }

    override suspend fun checkPhone(phoneNumber: String): String {
        val response = withContext(dispatcherIo) {
            api.login(
                phone = phoneNumber,
                imei = deviceRepository.getInstallId(),
                imeiFromOldSmart = null,
                version = deviceRepository.getVersionCode(),
                os = deviceRepository.getOsType(),
                model = deviceRepository.getDeviceModel(),
                typeOS = deviceRepository.getOsVersion())
        }

        return if (response.isSuccess) {
            // A successful response with an empty shop list still counts as an error, and in that
            // case registrationData and the SMS time are left unchanged.
            response.data?.firstOrNull()?.let { shop ->
                preferencesRepository.setLastSmsQueryTime(System.currentTimeMillis())
                registrationData = RegistrationData(
                    phoneNumber = phoneNumber,
                    shopName = shop.shopName.orEmpty(),
                    inn = shop.inn.orEmpty(),
                    shopCode = shop.shopCode.orEmpty(),
                )
                response.message
            } ?: throw ApiExceptionMapper.toApiException(response)
        } else {
            // checkLoginResponse never returns, so this branch only ever throws; its String type
            // only satisfies the if expression.
            checkLoginResponse(phoneNumber, response)
        }
    }

    override fun saveShopDraft(draft: RegisterShopDraft) {
        shopDraft = draft
    }

    override suspend fun sendRegistrationCode(
        phoneNumber: String,
        inn: String,
        shopCode: String,
        shopName: String,
    ): String {
        val response = withContext(dispatcherIo) {
            api.registerLegalEntity(
                RegisterShopRequest(
                    imei = deviceRepository.getInstallId(),
                    phone = phoneNumber,
                    inn = inn,
                    shopCode = shopCode,
                    shopName = shopName,
                    osVersion = deviceRepository.getOsVersion(),
                    appVersionCode = deviceRepository.getVersionCode(),
                    osType = deviceRepository.getOsType(),
                    deviceModel = deviceRepository.getDeviceModel(),
                    contractorSource = null,
                    isFromSite = false,
                    shopGuid = null,
                    partnerCode = null,
                    email = null,
                )
            )
        }

        return if (response.isSuccess) {
            // Recording the time lets callers throttle resends through getLastSmsQueryTime.
            preferencesRepository.setLastSmsQueryTime(System.currentTimeMillis())
            // Stores exactly the arguments that were sent, so resendRegistrationCode can replay
            // the same request later.
            registrationData = RegistrationData(
                phoneNumber = phoneNumber,
                shopName = shopName,
                inn = inn,
                shopCode = shopCode,
            )
            response.message
        } else {
            throw ApiExceptionMapper.toApiException(response)
        }
    }

    override suspend fun verifyRegistrationCode(code: String): VerifyResult {
        val response = withContext(dispatcherIo) {
            api.verifyRegistrationCode(
                imei = deviceRepository.getInstallId(),
                phone = getRegistrationData()?.phoneNumber.orEmpty(),
                shopCode = getRegistrationData()?.shopCode.orEmpty(),
                confirmCode = code,
                typeOS = deviceRepository.getOsVersion())
        }

        return if (response.isSuccess) {
            userRepository.setPhone(getRegistrationData()?.phoneNumber.orEmpty())

            // Shops are reloaded before choosing one. If the remembered name is empty or missing,
            // or no shop has that name, the first loaded shop is chosen, and null is chosen for an
            // empty list. For example, the name "Alpha" with shops [Beta, Alpha] picks Alpha,
            // while the name "" picks Beta.
            shopRepository.loadShops()
            val targetName = getRegistrationData()?.shopName?.takeIf { it.isNotEmpty() }
            val shops = shopRepository.getShops()
            val targetShop = targetName?.let { shops.find { it.name == targetName } } ?: shops.firstOrNull()
            shopRepository.setShop(targetShop)

            // Очищаем временные данные регистрации
            userRepository.sendToken()

            // Cleared only after the shop and token calls above succeed, so if any of them throws,
            // the registration data is kept for another attempt.
            registrationData = null
            shopDraft = null

            // targetShop can be null here when no shops were loaded.
            VerifyResult(response.message, targetShop)
        } else {
            throw ApiExceptionMapper.toApiException(response)
        }
    }

    override fun getShopDraft(): RegisterShopDraft? = shopDraft

    override suspend fun fetchRegistrationData() {
        val response = withContext(dispatcherIo) {
            api.getRegistrationData(deviceRepository.getInstallId())
        }
        if (response.isSuccess) {
            // Replaces any data kept from an earlier checkPhone or sendRegistrationCode with the
            // server's copy for this install id.
            registrationData = response.toDomain()
        } else {
            throw ApiExceptionMapper.toApiException(response)
        }
    }

    /**
     * Repeats checkPhone with the remembered phone; after a failed check, checkLoginResponse has
     * kept only the phone, so a number is still available here.
     */
    override suspend fun resendLoginCode(): String =
        checkPhone(getRegistrationData()?.phoneNumber.orEmpty())
}
