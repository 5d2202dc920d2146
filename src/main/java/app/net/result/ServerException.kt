package app.net.result

import java.io.IOException

/**
 * Equality and hashing use only httpCode and message, so same code and text compare equal. An
 * IOException, so that OkHttp hands it to an enqueued call's onFailure when an interceptor throws it.
 */
class ServerException(val httpCode: Int, override val message: String?): IOException(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerException) return false

        if (httpCode != other.httpCode) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = httpCode
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServerException(httpCode=$httpCode, message=$message)"
    }

}
