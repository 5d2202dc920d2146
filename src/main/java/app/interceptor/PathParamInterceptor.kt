package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import repository.SettingsPrefs

/**
 * Интерсептор для подстановки конкретных значений переменных, передаваемых в URL.
 *
 * Сегмент пути, совпадающий с именем переменной (например, `path_phone`),
 * заменяется соответствующим значением из настроек.
 */
class PathParamInterceptor(private val preferencesRepository: SettingsPrefs) : Interceptor {

    /**
     * Only a path segment that equals a key exactly is replaced, so a placeholder inside a longer
     * segment stays as it is. A key whose value is null is skipped, and its placeholder stays in
     * the URL.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        /**
         * - path_imei = indentifier пользователя
         * - path_shopId = код региона
         * - path_phone = номер телефона абонента
         */
        val property = mapOf(
            "path_imei" to preferencesRepository.getImei(),
            "path_phone" to preferencesRepository.getPhone(),
            "path_shopId" to preferencesRepository.getCurrentShopId(),
        )

        var changed = false
        val urlBuilder = request.url.newBuilder()
        // setPathSegment keeps the index, so the number of segments never changes.
        request.url.pathSegments.forEachIndexed { index, segment ->
            property[segment]?.let { value ->
                urlBuilder.setPathSegment(index, value)
                changed = true
            }
        }

        // The request is rebuilt only when something was replaced.
        val actualRequest =
            if (changed) request.newBuilder().url(urlBuilder.build()).build()
            else request

        return chain.proceed(actualRequest)
    }
}
