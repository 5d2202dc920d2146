/*
 * OkHttp interceptor that, for each request, finds the current shop's partner and sends the call
 * to that partner's POS address when one is set. The shop reference comes from preferences and the
 * partner code from the shop record in the database.
 */
package gb.cydatra.pro.model.api.interceptor

import gb.cydatra.pro.data.source.database.DatabaseRepository
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class DomainInterceptor(
        private val databaseRepository: DatabaseRepository,
        private var preferences: IPreferencesRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val partnerCode = databaseRepository.getShopByReference(preferences.getCurrentShopReference()).partnerCode

        val partner = databaseRepository.getPartnerForShop(partnerCode)

        // Redirect requests to the partner's own POS address when one is set
        return if (partner != null && partner.posUrl != null) {
            // Only the fixed API base prefix is replaced, so URLs that lack it go on unchanged.
            val newUrl = request.url.toString().replace("http://api.store.example/api/v2/", partner.posUrl!!)
            // If the rewritten string does not parse as an HTTP URL, the original URL is used.
            chain.proceed(request.newBuilder().url(newUrl.toHttpUrlOrNull() ?: request.url).build())
        } else {
            chain.proceed(request)
        }
    }
}
