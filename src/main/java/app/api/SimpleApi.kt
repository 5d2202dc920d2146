/*
 * Every call posts a request object as its body, over the same path shape of IMEI, phone and shop
 * id. Checking and listing return their own response types. Sending and deleting return only the
 * base response.
 */
package app.api

import gb.cydatra.pro.data.source.api.request.belvidor.CheckMarkRequest
import gb.cydatra.pro.data.source.api.request.belvidor.DeleteBelviDorRequestRequest
import gb.cydatra.pro.data.source.api.request.belvidor.GetBelviDorRequestsRequest
import gb.cydatra.pro.data.source.api.request.belvidor.SendBelviDorRequestRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.belvidor.CheckMarkResponse
import gb.cydatra.pro.data.source.api.response.belvidor.GetBelviDorRequestsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's marking (honest sign) requests: check a mark, list, send and delete requests. */
interface SimpleApi {
    /**
     * phone is nullable here, but Retrofit throws when a path value is null, so callers must
     * supply one.
     */
    @POST("exchange/checkMark/{IMEI}/{phone}/{shopId}")
    suspend fun checkMark(
        @Path("IMEI") imei: String, @Path("phone") phone: String?, @Path("shopId") shopId: String,
        @Body body: CheckMarkRequest,
    ): CheckMarkResponse

    /**
     * Listing is a POST because its parameters travel in the request body, not in the query.
     */
    @POST("exchange/markRequests/{IMEI}/{phone}/{shopId}")
    suspend fun getRequests(
        @Path("IMEI") imei: String, @Path("phone") phone: String?, @Path("shopId") shopId: String,
        @Body body: GetBelviDorRequestsRequest,
    ): GetBelviDorRequestsResponse

    @POST("exchange/sendMarkRequest/{IMEI}/{phone}/{shopId}")
    suspend fun sendRequest(
        @Path("IMEI") imei: String, @Path("phone") phone: String?, @Path("shopId") shopId: String,
        @Body body: SendBelviDorRequestRequest,
    ): BaseResponse

    @POST("exchange/deleteMarkRequest/{IMEI}/{phone}/{shopId}")
    suspend fun deleteRequest(
        @Path("IMEI") imei: String, @Path("phone") phone: String?, @Path("shopId") shopId: String,
        @Body body: DeleteBelviDorRequestRequest,
    ): BaseResponse
}
