package repository

import android.graphics.Bitmap
import android.net.Uri
import gb.cydatra.pro.domain.model.ShareAppInfo

/** Sharing the app and its images (ShareAppRepositoryImpl). */
interface ShareAppApi {
    /** Saves the image to the app's cache; its Uri, or null when it can't be saved. */
    suspend fun uploadImage(bitmap: Bitmap?, type: String?): Uri?

    suspend fun uploadDocument(userId: String?, type: String?, deviceType: String?, imagePath: String?): ShareAppInfo
}
