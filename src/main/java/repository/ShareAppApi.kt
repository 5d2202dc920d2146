package repository

import android.graphics.Bitmap
import android.net.Uri
import gb.cydatra.pro.domain.model.ShareAppInfo

/** Sharing the app and its images (ShareAppRepositoryImpl). */
interface ShareAppApi {
    /** Saves the image to the app's cache; its Uri, or null when it can't be saved. */
    suspend fun saveImageToCache(bitmap: Bitmap?, name: String?): Uri?

    suspend fun getShareAppInfo(imei: String?, phone: String?, shopId: String?, from: String?): ShareAppInfo
}
