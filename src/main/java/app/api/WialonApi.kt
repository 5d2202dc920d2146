/*
 * Declares two Retrofit POST calls to a URL the caller passes in, each returning an RxJava
 * Observable. Both send the service name and the parameter string as query values, and searchById
 * also sends the session id.
 */
package app.api

import gb.cydatra.pro.domain.model.WialonAuthResponse
import gb.cydatra.pro.domain.model.WialonCarGps
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface WialonApi {

    companion object {
        const val WIALON_REQUEST = "/wialon/ajax.html"
    }


    /**
     * Only this call sets the form content type. loginWithToken declares no header.
     */
    @Headers("Content-type: application/x-www-form-urlencoded")
    @POST
    fun searchById(@Url url: String,
                   @Query("svc") svc: String,
                   @Query("params") params: String,
                   @Query("sid") sessionId: String): Observable<WialonCarGps>



    /**
     * Sends no session id, unlike searchById.
     */
    @POST
    fun loginWithToken(@Url url: String,
                       @Query("svc") svc: String,
                       @Query("params") params: String): Observable<WialonAuthResponse>


    data class LoginParams(
            var token: String
    )

    data class SearchParams(
            var id: Int,
            var flags: Int
    )
}
