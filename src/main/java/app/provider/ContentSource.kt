package app.provider

import android.net.Uri
import okhttp3.RequestBody

/** A content URI's body for an upload, its type, and its file name and size. */
interface ContentSource {
    fun observeUri(contentUri: Uri): RequestBody
    fun getMimeType(contentUri: Uri): String?
    fun queryFileInfo(contentUri: Uri): Pair<String?, Long>?
}
