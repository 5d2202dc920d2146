package gb.cydatra.pro.utils

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Must be added as a lifecycle observer before use. The launchers stay null until onCreate, and
 * until then pickImage and takePhoto do nothing.
 */
class ImagePicker(
    private val activity: FragmentActivity  // The FragmentActivity where the image picker will be used
) : DefaultLifecycleObserver {

    private var galleryLauncher: ActivityResultLauncher<String>? = null  // Launcher for picking an image from the gallery
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null  // Launcher for taking a photo with the camera
    private var permissionLauncher: ActivityResultLauncher<String>? = null  // Launcher for requesting the camera permission

    /**
     * This is parsed from the file path, not the FileProvider content URI, and it is the value
     * handed to onPhotoTaken.
     */
    private var photoUri: Uri? = null  // URI for storing the taken photo
    private var onPhotoTaken: ((Uri) -> Unit)? = null  // Callback when a photo is taken
    private var onGalleryPicked: ((File) -> Unit)? = null  // Callback when a gallery image is picked

    // Registers the activity result launchers
    override fun onCreate(owner: LifecycleOwner) {
        // Launcher to pick an image from the gallery
        galleryLauncher = activity.activityResultRegistry.register(
            "getContent", owner,
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let { saveImageToFile(it) }
        }

        // Launcher for requesting the camera permission
        permissionLauncher = activity.activityResultRegistry.register(
            "cameraPermission", owner,
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) { launchCamera() }  // Launch the camera if permission is granted
        }

        // Launcher for taking a photo
        cameraLauncher = activity.activityResultRegistry.register(
            "takePicture", owner,
            ActivityResultContracts.TakePicture()
        ) {
            // When no photoUri was set the result is dropped. The value persists until the next
            // camera launch overwrites it.
            photoUri?.let { uri ->
                if (it) {  // If taking the photo was successful, invoke the callback
                    onPhotoTaken?.invoke(uri)
                }
            }
        }
    }

    // Launches the gallery to pick an image
    fun pickImage(onPicked: (File) -> Unit) {
        // Only one callback is kept, so a second call before the result arrives replaces the
        // first.
        onGalleryPicked = onPicked
        galleryLauncher?.launch("image/*")  // Launch gallery with image type filter
    }

    // Launches the camera to take a photo, requests permission if needed
    fun takePhoto(onTaken: (Uri) -> Unit) {
        onPhotoTaken = onTaken

        if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            launchCamera()  // Permission already granted, launch camera
        }
        else {
            // If permission is refused nothing else happens, and onTaken never runs.
            permissionLauncher?.launch(Manifest.permission.CAMERA)  // Request camera permission
        }
    }

    // Launches the camera and saves the photo URI
    private fun launchCamera() {
        // When the file can't be created the camera is not launched and no callback runs.
        val photoFile: File? = try { createImageFile() }
        catch (ex: IOException) {
            Timber.e(ex)  // Log the exception
            null  // Return null if photo creation failed
        }

        // If the photo file was created successfully, start the camera
        photoFile?.also {
            // Set before launching so the result handler can find it.
            photoUri = Uri.parse(it.path)  // Save the photo URI for later use
            // The authority must match a provider declared as packageName + ".fileprovider", or
            // this throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                activity, "${activity.packageName}.fileprovider", it)
            cameraLauncher?.launch(photoURI)  // Launch the camera with the photo URI
        }
    }

    // Creates a temporary image file for storing the photo
    private fun createImageFile(): File {
        // createTempFile appends a random part after the "JPEG_<timestamp>_" prefix, so two calls
        // in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = activity.cacheDir  // Use the app's cache directory

        // Create a temporary file with the specified name and suffix
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    // Saves the picked image from gallery to a file
    @Suppress("DEPRECATION")
    private fun saveImageToFile(uri: Uri) {
        // If the file can't be created, onGalleryPicked is not called.
        val file = try { createImageFile() } catch (ex: IOException) {
            Timber.e(ex)  // Log file creation error
            null
        }

        file?.let {
            try {
                // Load the image bitmap from content resolver based on SDK version
                val bmp = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                }
                else {
                    val source = ImageDecoder.createSource(activity.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)  // Decode bitmap from image source
                }
                // Compress and write the bitmap to the file
                FileOutputStream(it.path).use { out ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                }
                // Recycled only after compress has written it, so the bitmap must not be used past
                // this point.
                bmp.recycle()  // Recycle the bitmap to free memory
            }
            catch (ex: IOException) {
                Timber.e(ex)  // Log image loading error
                return@let
            }

            // Only reached when the image was decoded and written without an IOException.
            onGalleryPicked?.invoke(it)  // Invoke the callback with the saved file
        }
    }
}
