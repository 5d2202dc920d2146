/*
 * Opens the archive source's stream and wraps it so that each read reports the share of size
 * consumed so far, in whole percent. The wrapper passes reads and close to the opened stream. It
 * keeps the running byte count in a variable captured by the closure.
 */
package gb.cydatra.pro.utils

import network.CatalogArchiveSource
import java.io.InputStream

fun CatalogArchiveSource.wrapWithProgress(
    onProgress: (Int) -> Unit
): InputStream {
    val totalSize = size
    var bytesRead = 0L
    val originalStream = open()

    return object : InputStream() {
        override fun read(): Int {
            val data = originalStream.read()
            if (data != -1) {
                reportProgress(1)
            }
            return data
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            val bytes = originalStream.read(buffer, offset, length)
            // A return of 0, or -1 at end of stream, adds nothing to the count.
            if (bytes > 0) {
                reportProgress(bytes)
            }
            return bytes
        }

        override fun close() {
            originalStream.close()
        }

        private fun reportProgress(count: Int) {
            // An unknown or non-positive size means no callbacks at all, which also avoids
            // dividing by zero.
            if (totalSize <= 0) return
            bytesRead += count
            // Example: 512 of 2048 bytes read gives 25.
            val progress = (bytesRead * 100 / totalSize).toInt()
            onProgress(progress)
        }
    }
}
