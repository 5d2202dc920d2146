/*
 * Reads a whole stream as text in the default charset and closes both the reader and the stream,
 * even when reading throws.
 */
package gb.cydatra.pro.utils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

fun InputStream.readStreamText(): String {
    val bufferedReader = BufferedReader(InputStreamReader(this))
    val res = try {
        bufferedReader.readText()
    } finally {
        bufferedReader.close()
        close()
    }

    return res
}
