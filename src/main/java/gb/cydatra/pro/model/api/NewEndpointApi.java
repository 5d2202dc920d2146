package gb.cydatra.pro.model.api;

import gb.cydatra.pro.model.api.request.RecommendRequest;
import gb.cydatra.pro.model.api.response.BaseResponse;
import gb.cydatra.pro.model.api.response.GetRecomendationsResponse;

import io.reactivex.u_2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for recommendations. The paths have no leading slash, so Retrofit resolves
 * them against the path of the base URL. All three calls send the same RecommendRequest body.
 */
public interface NewEndpointApi {
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/get_recommend/")
    u_2<GetRecomendationsResponse> getRecomendations(@Body RecommendRequest body);

    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/get_unrecognized/")
    u_2<GetRecomendationsResponse> getUnknownList(@Body RecommendRequest body);

    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("recommend/command/")
    u_2<BaseResponse> command(@Body RecommendRequest body);
}
