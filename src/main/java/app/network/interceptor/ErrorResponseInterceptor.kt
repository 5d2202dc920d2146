/*
 * OkHttp interceptor that turns every non-successful response into a thrown ServerException
 * carrying the status code and, when the body parses, the error text. On failure, toErrorResult
 * reads the body through readResponseBody. That function buffers the body, unzips gzip, picks a
 * charset and uses isPlainText to reject binary content before Gson parses the text into
 * ErrorResponse.
 */
package app.network.interceptor

import app.net.result.ServerException
import com.google.gson.Gson
import gb.smartchat.library.entity.response.ErrorResponse
import java.io.EOFException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource

class ErrorResponseInterceptor(private val gson: Gson) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val httpRequest = chain.request()
        val httpResponse = chain.proceed(httpRequest)
        // Non-2xx responses never reach the caller; they are thrown as ServerException (an
        // IOException, so an enqueued call's onFailure gets it) from inside the chain.
        if (!httpResponse.isSuccessful)
            throw toErrorResult(httpResponse)
        return httpResponse
    }

    private fun toErrorResult(httpResponse: Response): ServerException {
        // Any failure while reading or parsing falls back to an exception carrying only the status
        // code. This covers a null body, binary content, malformed JSON, or Gson returning null
        // for a null string.
        return try {
            val readString = readResponseBody(httpResponse)
            val errorBody = gson.fromJson(readString, ErrorResponse::class.java)
            ServerException(
                httpCode = httpResponse.code,
                message = errorBody.error
            )
        } catch (throwable: Throwable) {
            ServerException(httpCode = httpResponse.code, message = null)
        }
    }

    private fun readResponseBody(response: Response): String? {
        val headers = response.headers
        // A null body throws here, and the catch in toErrorResult turns that into the code-only
        // exception.
        val responseBody = response.body!!

        val contentLength = responseBody.contentLength()
        val source: BufferedSource = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer: Buffer = source.buffer

        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            // The buffered bytes are cloned so the gzip source reads a copy, while a fresh buffer
            // receives the decompressed body.
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }

        var charset: Charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // A content type without a charset parameter keeps UTF-8.
            charset = contentType.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
        }

        if (!isPlainText(buffer)) {
            return null
        }
        // Only an explicit length of 0 returns null; an unknown length of -1 still reads the
        // buffer. Reading a clone leaves the buffered bytes in place.
        if (contentLength != 0L) {
            return buffer.clone().readString(charset)
        }
        return null
    }

    private fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // At most the first 64 bytes are copied and at most 16 code points checked. A body
            // starting with a NUL byte fails, while tabs and newlines pass as whitespace.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
