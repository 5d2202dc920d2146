/*
 * Serves ContentSource for a content Uri through the ContentResolver: a RequestBody wrapping the
 * Uri, its MIME type, and its display name and size.
 */
package app.provider

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.RequestBody
import app.navigation2.ContentUriBody

class ContentUriDataSource(private val context: Context) : ContentSource {
    private val resolver = context.contentResolver

    override fun observeUri(contentUri: Uri): RequestBody =
        ContentUriBody(context, contentUri)

    override fun getMimeType(contentUri: Uri): String? =
        resolver.getType(contentUri)

    /**
     * Reads only the first row: a null or empty cursor gives null, use closes the cursor, and a
     * missing name or size column throws from getColumnIndexOrThrow.
     */
    override fun queryFileInfo(contentUri: Uri): Pair<String?, Long>? =
        resolver.query(contentUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(
                    cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                val size = cursor.getLong(
                    cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                Pair(name, size)
            } else
                null
        }
}
