/*
 * Lets an activity get an image from the content picker, as a re-encoded JPEG File, or from the
 * camera, as a Uri. onCreate must run first (as a lifecycle observer): it registers the three
 * result launchers, and until then the public calls launch nothing. pickImage and takePhoto store
 * a callback and start a launcher. The result handlers then either decode and save the picked
 * image, or launch the camera after a permission grant and report its result through pendingUri.
 */
package gb.cydatra.pro.utils

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import logging.Logger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaContentLoader(
    private val activity: FragmentActivity
) : DefaultLifecycleObserver {

    private var getContentLauncher: ActivityResultLauncher<String>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var takePictureLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Set by launchCamera just before the camera starts and read in onTakePictureResult. It holds
     * the temp file's path parsed as a Uri, not the FileProvider Uri given to the camera, and is
     * never cleared.
     */
    private var pendingUri: Uri? = null

    /**
     * Each pickImage or takePhoto call replaces the stored callback, so only the latest request is
     * answered.
     */
    private var onFileReady: ((File) -> Unit)? = null
    private var onUriReady: ((Uri) -> Unit)? = null

    // -------------------------------------------------------------------------
    // Инициализация
    // -------------------------------------------------------------------------

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with the owner's lifecycle ties each launcher to it; the three fixed keys
        // keep the results apart in the activity's registry.
        getContentLauncher = activity.activityResultRegistry.register(
            KEY_GET_CONTENT,
            owner,
            ActivityResultContracts.GetContent()
        ) { uri -> onGetContentResult(uri) }

        cameraPermissionLauncher = activity.activityResultRegistry.register(
            KEY_CAMERA_PERMISSION,
            owner,
            ActivityResultContracts.RequestPermission()
        ) { granted -> onCameraPermissionResult(granted) }

        takePictureLauncher = activity.activityResultRegistry.register(
            KEY_TAKE_PICTURE,
            owner,
            ActivityResultContracts.TakePicture()
        ) { success -> onTakePictureResult(success) }
    }

    // -------------------------------------------------------------------------
    // Публичные методы
    // -------------------------------------------------------------------------

    fun pickImage(action: (File) -> Unit) {
        onFileReady = action
        // The callback is stored even when the launcher is still null, in which case nothing is
        // shown.
        getContentLauncher?.launch(MIME_TYPE_ANY_IMAGE)
    }

    fun takePhoto(action: (Uri) -> Unit) {
        onUriReady = action
        // With the permission already granted the camera opens at once; otherwise the request
        // result decides, and a denial ends silently without invoking the callback.
        if (ContextCompat.checkSelfPermission(
                activity.applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    // -------------------------------------------------------------------------
    // Приватные обработчики результатов
    // -------------------------------------------------------------------------

    private fun onGetContentResult(uri: Uri?) {
        // A cancelled picker yields null, so no file is made and onFileReady is not called.
        uri?.let { decodeAndSaveImage(it) }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) launchCamera()
    }

    private fun onTakePictureResult(isSuccess: Boolean) {
        // The callback fires only when the camera reports success and a pendingUri exists.
        pendingUri?.takeIf { isSuccess }?.let { uri -> onUriReady?.invoke(uri) }
    }

    // -------------------------------------------------------------------------
    // Вспомогательные методы
    // -------------------------------------------------------------------------

    private fun decodeAndSaveImage(uri: Uri) {
        // If the temp file cannot be created, the error is logged and the request ends without a
        // callback.
        val file = try {
            createImageFile()
        } catch (e: IOException) {
            Logger.logError(e)
            return
        }
        try {
            // Below API 28 (P) the MediaStore getBitmap path is used; from 28 on, ImageDecoder.
            val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(activity.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            }
            // Writes JPEG at quality 80 on the 0–100 scale; use closes the stream even if compress
            // fails.
            FileOutputStream(file.path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
        } catch (e: IOException) {
            Logger.logError(e)
            // Only an IOException reaches here; the partial file is deleted so that only complete
            // images are passed on.
            file.delete()
            return
        }
        onFileReady?.invoke(file)
    }

    private fun launchCamera() {
        val file = try {
            createImageFile()
        } catch (e: IOException) {
            Logger.logError(e)
            null
        }
        file?.let {
            // For a package named a.b the authority is a.b.fileprovider, which must match a
            // FileProvider declared with that authority.
            val authority = activity.packageName + FILE_PROVIDER_SUFFIX
            pendingUri = Uri.parse(it.path)
            val uri = FileProvider.getUriForFile(activity, authority, it)
            takePictureLauncher?.launch(uri)
        }
    }

    private fun createImageFile(): File {
        // Gives a prefix such as JPEG_<yyyyMMdd_HHmmss>_; createTempFile appends random digits and
        // .jpg, so two calls within the same second still get distinct files in cacheDir.
        val timeStamp = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date())
        val imageFileName = FILE_NAME_PREFIX + timeStamp + FILE_NAME_SEPARATOR
        val storageDir: File? = activity.cacheDir
        return File.createTempFile(imageFileName, JPEG_EXTENSION, storageDir)
    }

    companion object {
        private const val KEY_GET_CONTENT = "getContent"
        private const val KEY_CAMERA_PERMISSION = "cameraPermission"
        private const val KEY_TAKE_PICTURE = "takePicture"

        private const val MIME_TYPE_ANY_IMAGE = "image/*"
        private const val FILE_PROVIDER_SUFFIX = ".fileprovider"
        private const val DATE_FORMAT = "yyyyMMdd_HHmmss"
        private const val FILE_NAME_PREFIX = "JPEG_"
        private const val FILE_NAME_SEPARATOR = "_"
        private const val JPEG_EXTENSION = ".jpg"
    }
}
