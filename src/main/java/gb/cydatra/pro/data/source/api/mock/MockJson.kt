/*
 * JSON helpers for mocks: reads an OkHttp request body as UTF-8 and maps it through a shared Gson
 * instance.
 */
package gb.cydatra.pro.data.source.api.mock

import okhttp3.Request
import okio.Buffer
import com.google.gson.Gson

object MockJson {
    private val gson = Gson()
    fun <T> parseRequest(request: Request, clazz: Class<T>): T? {
        val body = readRequestBody(request) ?: return null
        return fromJson(body, clazz)
    }

    fun readRequestBody(request: Request): String? {
        // Copies the body into an okio Buffer without sending it. A request with no body, or a
        // write failure, gives null.
        return runCatching {
            request.body?.let { body ->
                Buffer().also { buffer ->
                    body.writeTo(buffer)
                }.readUtf8()
            }
        }.getOrNull()
    }

    /**
     * Malformed JSON or a type mismatch returns null instead of throwing.
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? = runCatching { gson.fromJson(json, clazz) }.getOrNull()

    fun toJsonString(value: Any): String = gson.toJson(value)
}
