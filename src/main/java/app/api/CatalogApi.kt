/*
 * Retrofit declares two downloads: the real catalog for a shop and a demo catalog for a partner
 * code. Both return the raw body without conversion.
 */
package app.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The shop's catalog archive (Base64 text of a zip), streamed as it downloads. */
interface CatalogApi {
    @Streaming
    @GET("exchange/getCatalog/v2/{IMEI}/{phone}/{shopId}")
    suspend fun getCatalog(
        @Path("IMEI") installId: String,
        @Path("phone") phone: String?,
        @Path("shopId") appTypeCode: String,
        @Query("version") versionCode: Int,
    ): ResponseBody

    /**
     * The partner code is an Int and goes into the path as decimal text.
     */
    @Streaming
    @GET("exchange/demoCatalog/v2/{IMEI}/{phone}/{partnerCode}")
    suspend fun getDemoCatalog(
        @Path("IMEI") installId: String,
        @Path("phone") phone: String?,
        @Path("partnerCode") headcode: Int,
    ): ResponseBody
}
