package network

import okhttp3.ResponseBody
import java.io.Closeable
import java.io.InputStream

/** The downloaded catalog archive: its size in bytes (-1 when unknown) and its stream. */
class CatalogArchiveSource(private val body: ResponseBody) : Closeable {
    val size: Long get() = body.contentLength()

    fun open(): InputStream = body.byteStream()

    override fun close() = body.close()
}
