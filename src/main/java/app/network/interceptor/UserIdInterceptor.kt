/*
 * Sets the configured user id as the smart-user-id header on every request, replacing any existing
 * header with that name.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class UserIdInterceptor(private val userId: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("smart-user-id", userId)
            .build()
        return chain.proceed(request)
    }
}
