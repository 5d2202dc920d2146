/*
 * Serves the list of browser URLs from a local database cache and falls back to the network.
 * getUrlsForBrowser switches to the IO dispatcher and reads the cache. When it has to fetch, it
 * calls the API with the install id and the stored phone, then saves the result through the DAO
 * before returning it. A failed response throws before anything is saved, so the cache keeps its
 * previous rows.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.source.api.response.UrlsForBrowserResponse
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.entity.UrlForBrowserEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.ConsentApi
import repository.UserApi

class BrowserUrlRepositoryImpl(
    dispatcherIo: CoroutineDispatcher,
    api: SweetLifeApi,
    userRepository: UserApi,
    deviceRepository: AppInfo,
    db: AppDatabase,
) : ConsentApi {

    private val ioDispatcher = dispatcherIo

    private val database = db

    private val api = api
    private val userRepository = userRepository
    private val deviceRepository = deviceRepository

    override suspend fun getUrlsForBrowser(forceLoad: Boolean): List<String> {
        return withContext(ioDispatcher) {
            // The cache is read even when forceLoad is true, so a forced call still costs one
            // database query.
            val cachedUrls = getCachedUrls()
            // The cache is reused only when forceLoad is false and it holds at least one URL.
            // forceLoad true, or an empty cache, always fetches.
            if (forceLoad.not() && cachedUrls.isNotEmpty()) {
                return@withContext cachedUrls
            }
            val urls = fetchUrlsFromApi()
            // A successful response with a null URL list becomes an empty list, and that empty
            // list is still passed to the DAO.
            saveUrls(urls)
            urls
        }
    }

    private suspend fun fetchUrlsFromApi(): List<String> {
        val response = api.getUrlsForBrowser(
            imei = getDeviceId(),
            phone = getUserPhone()
        )

        if (response.isSuccess.not()) {
            throw ApiExceptionMapper.toApiException(response)
        }

        // The cast assumes that every successful response here is a UrlsForBrowserResponse, which
        // is why the success check comes first.
        return (response as UrlsForBrowserResponse).urls.orEmpty()
    }

    private fun getDeviceId(): String {
        return deviceRepository.getInstallId()
    }

    private suspend fun getCachedUrls(): List<String> {
        return database.urlForBrowserDao().getUrlsForBrowser()
    }

    private fun getUserPhone(): String? {
        return userRepository.getPhone()
    }

    private suspend fun saveUrls(urls: List<String>) {
        database.urlForBrowserDao().saveUrlsForBrowser(
            list = urls.map { url -> UrlForBrowserEntity(url) }
        )
    }
}
