/*
 * Streams a content URI as an OkHttp request body whose length is not known in advance. writeTo
 * opens the URI through the content resolver and copies it into the sink: virtual documents are
 * read through a typed stream, and other URIs through a plain stream. The media type comes from
 * the resolver's MIME type for the URI, and each write opens a new stream.
 */
package app.navigation2

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink
import okio.source
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class ContentUriBody(
    private val context: Context,
    private val uri: Uri,
) : RequestBody() {

    private val contentResolver: ContentResolver =
        this.context.contentResolver

    /**
     * Picks the first stream type the provider offers for any MIME type. If there are no types, it
     * throws FileNotFoundException, which is an IOException.
     */
    @Throws(IOException::class)
    private fun openTypedInputStream(uri: Uri): InputStream? =
        contentResolver.getStreamTypes(uri, "*/*").let { types ->
            when {
                types.isNullOrEmpty() -> throw FileNotFoundException()
                else -> contentResolver.openTypedAssetFileDescriptor(
                    uri, types[0], null
                )?.createInputStream()
            }
        }

    /**
     * Turns IOExceptions into null, and writeTo then fails on that null.
     */
    private fun openInputStreamSafe(uri: Uri): InputStream? = try {
        when {
            isVirtualDocument(uri) -> openTypedInputStream(uri)
            else -> contentResolver.openInputStream(uri)
        }
    } catch (e: IOException) { null }

    /**
     * A URI counts as virtual only if it is a document URI whose flags column has
     * FLAG_VIRTUAL_DOCUMENT set; a null cursor or an empty result means not virtual.
     */
    private fun isVirtualDocument(uri: Uri): Boolean =
        when {
            !DocumentsContract.isDocumentUri(context, uri) -> false

            else -> contentResolver.query(
                uri, arrayOf("flags".toString()),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst() && cursor.getInt(0) and
                    DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT != 0) true else false
            } ?: false
        }

    /**
     * -1 tells OkHttp that the length is unknown.
     */
    override fun contentLength(): Long = -1

    override fun contentType() = when (
        val type = contentResolver.getType(uri)
    ) {
        null -> null
        else -> type.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        try {
            // A null stream makes !! throw, and every throwable is caught here and rethrown as an
            // IOException, so a failed read fails the request.
            this.openInputStreamSafe(this.uri).let {
                it!!.source() }.use { sink.writeAll(it) }
        } catch (e: Throwable) { throw e as? IOException ?: IOException(e) }
    }
}
