/*
 * Retrofit interface for three recommendation calls. Each call posts a RecommendRequest as the
 * JSON body to a path relative to the client's base URL, and returns an RxJava Single that emits
 * one parsed reply or an error.
 */
package gb.cydatra.pro.model.api;

import gb.cydatra.pro.data.source.api.request.RecommendRequest;
import gb.cydatra.pro.data.source.api.response.BaseResponse;
import gb.cydatra.pro.data.source.api.response.GetRecomendationsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewEndpointApi {
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/get_recommend/")
    Single<GetRecomendationsResponse> getRecomendations(@Body RecommendRequest body);

    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/get_unrecognized/")
    Single<GetRecomendationsResponse> getUnknownList(@Body RecommendRequest body);

    /**
     * Unlike the two list calls, this one parses into a bare BaseResponse.
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/command/")
    Single<BaseResponse> command(@Body RecommendRequest body);
}
