/*
 * Implements ShareAppApi by running a bitmap save and a share-info request on the IO dispatcher. A
 * failed response becomes an exception via toApiException, and a successful one is cast to
 * ShareAppResponse and mapped to ShareAppInfo. No state is kept between calls.
 */
package app.cydatra.pro.data.repository

import android.content.Context
import android.graphics.Bitmap
import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toShareAppInfo
import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import gb.cydatra.pro.domain.model.ShareAppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShareAppApi
import util.saveBitmap

class ShareAppRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val appContext: Context
) : ShareAppApi {

    /**
     * Only moves saveBitmap onto dispatcherIo with the application context; the nullable bitmap
     * and name are passed through unchanged.
     */
    override suspend fun saveImageToCache(bitmap: Bitmap?, name: String?) =
        withContext(dispatcherIo) { appContext.saveBitmap(bitmap, name) }

    override suspend fun getShareAppInfo(
        imei: String?,
        phone: String?,
        shopId: String?,
        from: String?,
    ): ShareAppInfo {
        val response = withContext(dispatcherIo) { api.shareApp(imei, phone, shopId, from) }
        // This check must come before the cast below, because only a successful response is
        // treated as a ShareAppResponse.
        if (!response.isSuccess) throw response.toApiException()
        val data = (response as ShareAppResponse)
        return data.toShareAppInfo()
    }
}
