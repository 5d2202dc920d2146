package util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Saves the bitmap as a PNG named [name] in the app's cache (images/) and gives the file's content
 * Uri through the app's FileProvider (authority packageName + ".fileprovider"), for sharing. No
 * bitmap gives null.
 */
fun Context.saveBitmap(bitmap: Bitmap?, name: String?): Uri? {
    if (bitmap == null) return null
    val file = File(File(cacheDir, "images").apply { mkdirs() }, "${name ?: "image"}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
}
