package usecase

import android.graphics.Bitmap
import android.net.Uri
import repository.ShareAppApi

/** Saves a shown image to the app's cache so that it can be shared; null when it can't be saved. */
class SaveImageToCacheUseCase(private val shareAppRepository: ShareAppApi) {

    suspend fun save(bitmap: Bitmap, fileName: String): Uri? = shareAppRepository.saveImageToCache(bitmap, fileName)
}
