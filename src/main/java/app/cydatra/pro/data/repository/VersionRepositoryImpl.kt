/*
 * Asks the backend whether this app build is acceptable, sending the device's version code, OS
 * type and model, and records that an answer arrived; isVersionChecked reports that flag.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toCheckVersion
import gb.cydatra.pro.data.source.api.request.CheckVersionRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.CheckVersionResponse
import gb.cydatra.pro.domain.model.checkversion.CheckVersion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.AuthStateApi

class VersionRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val deviceRepository: AppInfo
) : AuthStateApi {
    private var versionChecked = false
    override suspend fun checkVersion(): CheckVersion {
        val response: BaseResponse = withContext(dispatcherIo) {
            api.checkVersion(
                CheckVersionRequest(
                    currentVersion = deviceRepository.getVersionCode(),
                    osVersion = deviceRepository.getOsType(),
                    deviceModel = deviceRepository.getDeviceModel()
                )
            ).also {
                // Set before the success check, so a failed response still counts as checked,
                // while an exception thrown by the call leaves the flag unchanged.
                versionChecked = true
            }
        }
        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        // A successful response whose data is null is also turned into an API exception.
        return (response as CheckVersionResponse)
            .data?.let { it.toCheckVersion() }
            ?: throw ApiExceptionMapper.toApiException(response)
    }

    override fun isVersionChecked(): Boolean = versionChecked
}
