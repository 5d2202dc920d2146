/*
 * Declares the app's backend calls as a Retrofit interface: each method describes one HTTP
 * request, and Retrofit builds its URL from the annotation's relative path, the @Path and @Query
 * arguments and, for POSTs, the @Body object converted by the Retrofit instance's converter. Two
 * URL styles coexist: many paths take the device id, phone and shop from {IMEI}, {phone} and
 * {shopId} arguments, while others carry path_imei, path_phone and path_shopId as literal
 * segments, which Retrofit does not fill from arguments. Every method but getCoordinates is a
 * suspend function, so it must run in a coroutine, and a non-2xx status throws HttpException
 * instead of returning a response. getCoordinates returns an RxJava Observable instead.
 */
package app.api

import gb.cydatra.pro.data.source.api.request.CheckEditingOrderRequest
import gb.cydatra.pro.data.source.api.request.CheckVersionRequest
import gb.cydatra.pro.data.source.api.request.DeleteOrderRequest
import gb.cydatra.pro.data.source.api.request.DeleteSearchStringRequest
import gb.cydatra.pro.data.source.api.request.EditOrderRequest
import gb.cydatra.pro.data.source.api.request.GetPartnerContactsRequest
import gb.cydatra.pro.data.source.api.request.GetProductCertificatesRequest
import gb.cydatra.pro.data.source.api.request.GetSocialsRequest
import gb.cydatra.pro.data.source.api.request.GetSuggestsRequest
import gb.cydatra.pro.data.source.api.request.GoodsInfoRequest
import gb.cydatra.pro.data.source.api.request.LogButtonPressPopupRequest
import gb.cydatra.pro.data.source.api.request.LogSearchQueryRequest
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest
import gb.cydatra.pro.data.source.api.request.OrderDriverRequest
import gb.cydatra.pro.data.source.api.request.OrderHistoryRequest
import gb.cydatra.pro.data.source.api.request.OrderItemsListRequest
import gb.cydatra.pro.data.source.api.request.OrderVehicleListRequest
import gb.cydatra.pro.data.source.api.request.ProductFeedsRequest
import gb.cydatra.pro.data.source.api.request.ProductForSetCartRequest
import gb.cydatra.pro.data.source.api.request.RegisterShopRequest
import gb.cydatra.pro.data.source.api.request.SearchByBarcodeRequest
import gb.cydatra.pro.data.source.api.request.SendReviewRequest
import gb.cydatra.pro.data.source.api.request.dalterio.BaseOrderTemplateRequest
import gb.cydatra.pro.data.source.api.request.dalterio.CreateOrderTemplateRequest
import gb.cydatra.pro.data.source.api.request.dalterio.GetDalteRioRequest
import gb.cydatra.pro.data.source.api.request.dalterio.UpdateOrderTemplateRequest
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentGoodsRequest
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentsRequest
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyBonusesHistoryRequest
import gb.cydatra.pro.data.source.api.request.notificationsettings.UpdateNotificationSettingsRequest
import gb.cydatra.pro.data.source.api.request.promocode.ApplyPromoCodeRequest
import gb.cydatra.pro.data.source.api.request.ratings.GetMyRateRequest
import gb.cydatra.pro.data.source.api.request.ratings.GetRatingsRequest
import gb.cydatra.pro.data.source.api.request.ratings.PreloadRatingsRequest
import gb.cydatra.pro.data.source.api.request.survey.CompleteSurveyRequest
import gb.cydatra.pro.data.source.api.request.survey.GetSurveyRequest
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraArticleCommentsRequest
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraListRequest
import gb.cydatra.pro.data.source.api.request.veldetra.SetVeldeTraArticleUserReactionRequest
import gb.cydatra.pro.data.source.api.request.veldetra.UpdateVeldeTraCommentRequest
import gb.cydatra.pro.data.source.api.response.ActionsAfterCreateOrderResponse
import gb.cydatra.pro.data.source.api.response.BadgesResponse
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.ButtonsForMainAvocadoResponse
import gb.cydatra.pro.data.source.api.response.CheckEditingOrderResponse
import gb.cydatra.pro.data.source.api.response.CheckVersionResponse
import gb.cydatra.pro.data.source.api.response.FavoritesResponse
import gb.cydatra.pro.data.source.api.response.GetButtonsAvocadoResponse
import gb.cydatra.pro.data.source.api.response.GetCarLastInfoResponse
import gb.cydatra.pro.data.source.api.response.GetPartnerContactsResponse
import gb.cydatra.pro.data.source.api.response.GetPopupForMainPageResponse
import gb.cydatra.pro.data.source.api.response.GetPromotionsForApp
import gb.cydatra.pro.data.source.api.response.GetSelectionProductsArticlesResponse
import gb.cydatra.pro.data.source.api.response.GetShopCatalogResponse
import gb.cydatra.pro.data.source.api.response.GetShopsForRatingsOrderTypeResponse
import gb.cydatra.pro.data.source.api.response.GetSocialsResponse
import gb.cydatra.pro.data.source.api.response.GetSpecialOfferResponse
import gb.cydatra.pro.data.source.api.response.GetStoriesOrganizationsResponse
import gb.cydatra.pro.data.source.api.response.GetSuggestsResponse
import gb.cydatra.pro.data.source.api.response.GetWidgetResponse
import gb.cydatra.pro.data.source.api.response.GoodInfoResponse
import gb.cydatra.pro.data.source.api.response.LoginResponse
import gb.cydatra.pro.data.source.api.response.MakeOrderResponse
import gb.cydatra.pro.data.source.api.response.OrderDriverResponse
import gb.cydatra.pro.data.source.api.response.OrderItemsListResponse
import gb.cydatra.pro.data.source.api.response.OrderListResponse
import gb.cydatra.pro.data.source.api.response.OrderUnshippedItemsListResponse
import gb.cydatra.pro.data.source.api.response.OrderVehicleListResponse
import gb.cydatra.pro.data.source.api.response.ProductFeedsResponse
import gb.cydatra.pro.data.source.api.response.RatingResponse
import gb.cydatra.pro.data.source.api.response.RegistrationDataResponse
import gb.cydatra.pro.data.source.api.response.ReportProblemResponse
import gb.cydatra.pro.data.source.api.response.SearchByBarcodeResponse
import gb.cydatra.pro.data.source.api.response.SearchHistoryResponse
import gb.cydatra.pro.data.source.api.response.SendRegisterCodeResponse
import gb.cydatra.pro.data.source.api.response.SetRatingProductResponse
import gb.cydatra.pro.data.source.api.response.SetTokenResponse
import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import gb.cydatra.pro.data.source.api.response.ShipmentDatesResponse
import gb.cydatra.pro.data.source.api.response.UrlsForBrowserResponse
import gb.cydatra.pro.data.source.api.response.UserRatingResponse
import gb.cydatra.pro.data.source.api.response.cart.GetCartResponse
import gb.cydatra.pro.data.source.api.response.contactus.GetContactUsResponse
import gb.cydatra.pro.data.source.api.response.dalterio.CreateOrderTemplateResponse
import gb.cydatra.pro.data.source.api.response.dalterio.GetDalteRioResponse
import gb.cydatra.pro.data.source.api.response.dalterio.GetOrderTemplateProductsResponse
import gb.cydatra.pro.data.source.api.response.fenmenia.GetFenmeNiaResponse
import gb.cydatra.pro.data.source.api.response.fenmenia.GetMessagesBadgeCountResponse
import gb.cydatra.pro.data.source.api.response.fenmenia.GetPersonalMessageResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentGoodsResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentsResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyBonusesHistoryResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyHeaderResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetPointsForRedeemResponse
import gb.cydatra.pro.data.source.api.response.product.GetProductCertificatesResponse
import gb.cydatra.pro.data.source.api.response.promocode.ApplyPromoCodeResponse
import gb.cydatra.pro.data.source.api.response.promocode.GetAvailabilityPromoCodeResponse
import gb.cydatra.pro.data.source.api.response.reports.GetReportsResponse
import gb.cydatra.pro.data.source.api.response.survey.GetSurveyResponse
import gb.cydatra.pro.data.source.api.response.survey.GetSurveysResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleCommentsResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraListResponse
import gb.cydatra.pro.data.source.api.response.veldetra.UpdateVeldeTraArticleCommentResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SweetLifeApi {
    /**
     * The three path_ segments are literal text, so the method takes no argument for them; the
     * body is the ProductFeedsRequest alone.
     */
    @POST("exchange/ProductFeeds/path_imei/path_phone/path_shopId")
    suspend fun getProductFeeds(@Body body: ProductFeedsRequest): ProductFeedsResponse

    /**
     * The arguments fill {IMEI}, {phone} and {shopId} in that order, and the new template travels
     * in CreateOrderTemplateRequest.
     */
    @POST("exchange/AddTemplate/{IMEI}/{phone}/{shopId}")
    suspend fun addOrderTemplate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: CreateOrderTemplateRequest): CreateOrderTemplateResponse

    /**
     * Posts the same GetSurveyRequest type that getSurvey takes, to a different path, and reads
     * only a BaseResponse.
     */
    @POST("exchange/declineSurvey/path_imei/path_phone/path_shopId")
    suspend fun declineSurvey(@Body body: GetSurveyRequest): BaseResponse

    /**
     * This path has only IMEI and phone segments and no shop segment.
     */
    @GET("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
    suspend fun getUrlsForBrowser(@Path("IMEI") imei: String?, @Path("phone") phone: String?): UrlsForBrowserResponse

    /**
     * The response is read as GetContactUsResponse, the same type getSalesmen returns.
     */
    @POST("exchange/feedback/v3/path_imei/path_phone/path_shopId")
    suspend fun sendReview(@Body body: SendReviewRequest): GetContactUsResponse

    @POST("exchange/LoyaltyHeader/V2/{IMEI}/{phone}/{shopId}")
    suspend fun getLoyaltyHeader(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetLoyaltyHeaderResponse

    /**
     * The relative URL ends in a bare query key, adNum, with no value; Retrofit keeps static query
     * text from the annotation as written.
     */
    @GET("exchange/getMessagesList/path_imei/path_phone?adNum")
    suspend fun getFenmeNia(): GetFenmeNiaResponse

    /**
     * Uses the widgets prefix instead of exchange, with the usual three placeholders.
     */
    @GET("widgets/getSpecialOffer/{IMEI}/{phone}/{shopId}")
    suspend fun getSpecialOffer(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetSpecialOfferResponse

    /**
     * loyalty is a non-null Boolean, so every call sends it, as loyalty=true or loyalty=false.
     */
    @GET("exchange/getDates/v2/{IMEI}/{phone}/{shopId}")
    suspend fun getShipmentDates(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Query("loyalty") loyalty: Boolean): ShipmentDatesResponse

    /**
     * The static isOrganization=true stays in the URL and version, OS and model are appended after
     * it; the Int version is always sent, a null os or model drops that parameter.
     */
    @GET("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    suspend fun getShopsForRatings(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Query("version") versionCode: Int, @Query("OS") os: String?, @Query("model") model: String?): GetShopsForRatingsOrderTypeResponse

    /**
     * Besides IMEI and phone there are two segments, shopCode and then section, filled in that
     * order.
     */
    @POST("exchange/getItemInfo/v2/{IMEI}/{phone}/{shopCode}/{section}")
    suspend fun getGoodsInfo(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Path("section") section: String?, @Body body: GoodsInfoRequest): GoodInfoResponse

    /**
     * The promo code to apply travels in ApplyPromoCodeRequest.
     */
    @POST("exchange/applyPromocode/{IMEI}/{phone}/{shopId}")
    suspend fun applyPromoCode(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: ApplyPromoCodeRequest): ApplyPromoCodeResponse

    /**
     * Same base path as getFavorites with one article appended; deleteFavorite reuses this path
     * with a delete flag.
     */
    @GET("exchange/favorites/{IMEI}/{phone}/{article}")
    suspend fun getFavorite(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("article") article: String?): FavoritesResponse

    /**
     * The body is read as a bare list of ActionsAfterCreateOrderResponse, not as one wrapper
     * object.
     */
    @GET("exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{shopId}")
    suspend fun getActionsAfterCreateOrder(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): List<ActionsAfterCreateOrderResponse>

    /**
     * Only messageId is a placeholder; the three segments before it are literal.
     */
    @GET("exchange/getMessageData/path_imei/path_phone/path_shopId/{messageId}")
    suspend fun getPersonalMessage(@Path("messageId") messageId: String?): GetPersonalMessageResponse

    /**
     * The whole request is the body; the path holds only literal segments.
     */
    @POST("exchange/checkVersion/path_imei/path_phone/path_shopId")
    suspend fun checkVersion(@Body body: CheckVersionRequest): CheckVersionResponse

    /**
     * The v6 version segment comes before the three placeholders.
     */
    @POST("exchange/OrderItemsList/v6/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderItemsList(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: OrderItemsListRequest): OrderItemsListResponse

    /**
     * The third segment is named shopCode here, as in the other rating endpoints.
     */
    @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
    suspend fun getMyRate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Body body: GetMyRateRequest): UserRatingResponse

    /**
     * from is an optional query: a null from leaves it out of the URL.
     */
    @GET("exchange/shareApp/{IMEI}/{phone}/{shopId}")
    suspend fun shareApp(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Query("from") from: String?): ShareAppResponse

    /**
     * Reads the list of favourites into the same FavoritesResponse type that getFavorite and
     * deleteFavorite read.
     */
    @GET("exchange/favorites/{IMEI}/{phone}")
    suspend fun getFavorites(@Path("IMEI") imei: String?, @Path("phone") phone: String?): FavoritesResponse

    /**
     * The URL carries no device, phone or shop segments; the registration data goes in the body.
     */
    @POST("new_point/RegisterLegalEntity")
    suspend fun registerLegalEntity(@Body body: RegisterShopRequest): BaseResponse

    /**
     * A GET under new_point/delete picks the shop by shopReference and reads the reply as
     * GetShopCatalogResponse, the type getShopCatalog returns.
     */
    @GET("new_point/delete/{IMEI}/{phone}/{shopReference}")
    suspend fun deleteShop(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopReference") shopReference: String?): GetShopCatalogResponse

    /**
     * The trailing delete is a static query key without a value, and it is the only difference
     * from getFavorite's URL.
     */
    @GET("exchange/favorites/{IMEI}/{phone}/{article}?delete")
    suspend fun deleteFavorite(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("article") article: String?): FavoritesResponse

    /**
     * Same path as getFilteredLoyaltyAssignments; this one posts an empty body instead of a
     * GetLoyaltyAssignmentsRequest.
     */
    @POST("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    suspend fun getLoyaltyAssignments(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetLoyaltyAssignmentsResponse

    /**
     * Only the IMEI is in the path.
     */
    @GET("new_point/registered/{IMEI}")
    suspend fun getRegistrationData(@Path("IMEI") imei: String?): RegistrationDataResponse

    /**
     * Uses the club prefix; the comment travels in UpdateVeldeTraCommentRequest.
     */
    @POST("club/setCommentOnNews/{IMEI}/{phone}/{shopId}")
    suspend fun setVeldeTraComment(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: UpdateVeldeTraCommentRequest): UpdateVeldeTraArticleCommentResponse

    /**
     * Uses the develop prefix and literal segments; the reply is returned as the raw ResponseBody,
     * so no DTO is parsed.
     */
    @GET("develop/CreateMessage/path_imei/path_phone")
    suspend fun createMessage(): ResponseBody

    /**
     * Posts its filter as OrderHistoryRequest and reads the same OrderListResponse type as
     * getOrderList.
     */
    @POST("exchange/OrderHistory/v5/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderHistory(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: OrderHistoryRequest): OrderListResponse

    /**
     * The new name is the body itself, sent with the static text/plain UTF-8 Content-Type header.
     */
    @Headers("Content-Type: text/plain; charset=UTF-8")
    @POST("exchange/rename/{IMEI}/{phone}/{shopReference}")
    suspend fun renameShop(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopReference") shopReference: String?, @Body body: String?): BaseResponse

    /**
     * The order to check travels in CheckEditingOrderRequest.
     */
    @POST("exchange/CheckEditingOrder/{IMEI}/{phone}/{shopId}")
    suspend fun checkEditingOrder(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: CheckEditingOrderRequest): CheckEditingOrderResponse

    /**
     * clearCart is a nullable query: null leaves it out, true or false sends it. The body is a
     * list of products, not a single one.
     */
    @POST("exchange/setCart/V3/{IMEI}/{phone}/{shopId}")
    suspend fun setCart(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Query("clearCart") clearCart: Boolean?, @Body body: List<ProductForSetCartRequest>): GetCartResponse

    /**
     * The article and its paging, if any, travel in GetVeldeTraArticleCommentsRequest.
     */
    @POST("club/getComments/{IMEI}/{phone}/{shopId}")
    suspend fun getVeldeTraComments(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetVeldeTraArticleCommentsRequest): GetVeldeTraArticleCommentsResponse

    /**
     * Literal segments only; the pressed button is described by the body.
     */
    @POST("exchange/logPressButtonPopup/path_imei/path_phone/path_shopId")
    suspend fun logButtonPressPopup(@Body body: LogButtonPressPopupRequest): BaseResponse

    /**
     * The second segment is filled from number, not from a phone argument.
     */
    @GET("exchange/OrderUnshippedItemsList/v5/{IMEI}/{number}/{shopId}")
    suspend fun getUnshippedItemsList(@Path("IMEI") imei: String?, @Path("number") number: String?, @Path("shopId") shopId: String?): OrderUnshippedItemsListResponse

    /**
     * Not a suspend function: the Observable is built by an RxJava call adapter, so the request is
     * made when it is subscribed. The path has no IMEI or phone segments, only carReference.
     */
    @GET("gps/getCoordinates/{carReference}")
    fun getCoordinates(@Path("carReference") carReference: String?): Observable<GetCarLastInfoResponse>

    /**
     * The path puts phone before IMEI, the reverse of most endpoints. version is always sent;
     * IMEIFromOldSmart, OS, model and typeOS are left out when null.
     */
    @GET("new_point/login/{phone}/{IMEI}")
    suspend fun login(@Path("phone") phone: String?, @Path("IMEI") imei: String?, @Query("IMEIFromOldSmart") imeiFromOldSmart: String?, @Query("version") version: Int, @Query("OS") os: String?, @Query("model") model: String?, @Query("typeOS") typeOS: String?): LoginResponse

    /**
     * Same URL as getLoyaltyAssignments, with a request body that narrows the result.
     */
    @POST("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    suspend fun getFilteredLoyaltyAssignments(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetLoyaltyAssignmentsRequest): GetLoyaltyAssignmentsResponse

    /**
     * The caller builds the MultipartBody and Retrofit sends it as given; rerateProduct posts the
     * same kind of body with a ratingRef segment.
     */
    @POST("exchange/rateProduct/{IMEI}/{phone}/{shopCode}")
    suspend fun rateProduct(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Body body: MultipartBody): SetRatingProductResponse

    /**
     * Delete, restore and the goods lookup for templates all post a BaseOrderTemplateRequest.
     */
    @POST("exchange/DeleteTemplate/{IMEI}/{phone}/{shopId}")
    suspend fun deleteOrderTemplate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: BaseOrderTemplateRequest): BaseResponse

    /**
     * The template to read travels in BaseOrderTemplateRequest and the reply is its goods.
     */
    @POST("exchange/GoodsOfTemplate/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderTemplateProducts(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: BaseOrderTemplateRequest): GetOrderTemplateProductsResponse

    /**
     * The edited template travels in UpdateOrderTemplateRequest; only a BaseResponse comes back.
     */
    @POST("exchange/EditTemplate/{IMEI}/{phone}/{shopId}")
    suspend fun editOrderTemplate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: UpdateOrderTemplateRequest): BaseResponse

    /**
     * The order to delete travels in DeleteOrderRequest.
     */
    @POST("exchange/DeleteOrder/{IMEI}/{phone}/{shopId}")
    suspend fun deleteOrder(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: DeleteOrderRequest): BaseResponse

    /**
     * platformType and token are placeholders on either side of the literal path_imei and
     * path_phone; model and OS are left out when null.
     */
    @GET("exchange/setToken/{platformType}/path_imei/path_phone/{token}")
    suspend fun setToken(@Path("platformType") platformType: String?, @Path("token") token: String?, @Query("model") model: String?, @Query("OS") os: String?): SetTokenResponse

    /**
     * The version segment is written as V3 in capitals, as the path string has it.
     */
    @GET("exchange/getStoriesOrganizations/V3/{IMEI}/{phone}/{shopId}")
    suspend fun getStoriesOrganizations(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetStoriesOrganizationsResponse

    /**
     * Three placeholders and no body.
     */
    @GET("exchange/getButtonsAvocado/{IMEI}/{phone}/{shopId}")
    suspend fun getAvocadoButtons(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetButtonsAvocadoResponse

    /**
     * Posts the same GetSurveyRequest type as declineSurvey.
     */
    @POST("exchange/getSurvey/path_imei/path_phone/path_shopId")
    suspend fun getSurvey(@Body body: GetSurveyRequest): GetSurveyResponse

    /**
     * Only the phone is in the path. The two query names are Cyrillic and are percent-encoded in
     * the URL, and a null inn or shopName is left out.
     */
    @GET("exchange/requestContractorId/{phone}")
    suspend fun requestContractorId(@Path("phone") phone: String?, @Query("ИНН") inn: String?, @Query("НазваниеМагазина") shopName: String?): BaseResponse

    /**
     * The order to look up travels in OrderDriverRequest.
     */
    @POST("exchange/OrderDriver/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderDriver(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: OrderDriverRequest): OrderDriverResponse

    /**
     * Same readout path as getReadMessages, with one messageId segment added.
     */
    @GET("exchange/readout/path_imei/path_phone/{messageId}")
    suspend fun markMessageRead(@Path("messageId") messageId: String?): BaseResponse

    /**
     * Literal segments only, with no arguments.
     */
    @GET("exchange/getSurveys/path_imei/path_phone/path_shopId")
    suspend fun getSurveys(): GetSurveysResponse

    /**
     * partnerCode is an Int and goes into the path as its decimal text.
     */
    @GET("exchange/requestForCooperation/{IMEI}/{phone}/{shopId}/{partnerCode}")
    suspend fun requestCooperation(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Path("partnerCode") partnerCode: Int): BaseResponse

    /**
     * articleId is a fourth placeholder after the shop segment.
     */
    @GET("club/getVeldeTra/v2/{IMEI}/{phone}/{shopId}/{articleId}")
    suspend fun getVeldeTraArticle(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Path("articleId") articleId: String?): GetVeldeTraArticleResponse

    /**
     * A GET with the three placeholders; deleteSearchHistory posts to a matching path.
     */
    @GET("exchange/getSearchHistory/{IMEI}/{phone}/{shopId}")
    suspend fun getSearchHistory(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): SearchHistoryResponse

    /**
     * A POST with no body, so an empty body is sent; ratingRef picks the rating.
     */
    @POST("exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    suspend fun deleteRate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Path("ratingRef") ratingRef: String?): BaseResponse

    @POST("exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}")
    suspend fun deleteSearchHistory(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): BaseResponse

    /**
     * The list is fetched by POST with a GetDalteRioRequest body.
     */
    @POST("exchange/ListOfTemplates/{IMEI}/{phone}/{shopId}")
    suspend fun getDalteRio(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetDalteRioRequest): GetDalteRioResponse

    /**
     * No arguments: the path holds literal segments only.
     */
    @GET("exchange/reports/v3/path_imei/path_phone/path_shopId")
    suspend fun getReports(): GetReportsResponse

    /**
     * The barcode goes in the body; the path holds literal segments only.
     */
    @POST("exchange/searchByBarcode/v2/path_imei/path_phone/path_shopId")
    suspend fun searchByBarcode(@Body body: SearchByBarcodeRequest): SearchByBarcodeResponse

    /**
     * Reads the same GetPersonalMessageResponse as getPersonalMessage but takes no message id.
     */
    @GET("exchange/getFirstPopupMessage/path_imei/path_phone/path_shopId")
    suspend fun getFirstPopupMessage(): GetPersonalMessageResponse

    /**
     * Posts a SetVeldeTraArticleUserReactionRequest to the club setUserReaction path.
     */
    @POST("club/setUserReaction/{IMEI}/{phone}/{shopId}")
    suspend fun setAvocadoUserReaction(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: SetVeldeTraArticleUserReactionRequest): BaseResponse

    /**
     * Only selectionId is a placeholder, after three literal segments.
     */
    @GET("exchange/getSelectionProducts/path_imei/path_phone/path_shopId/{selectionId}")
    suspend fun getSelectionProducts(@Path("selectionId") selectionId: String?): GetSelectionProductsArticlesResponse

    /**
     * No arguments: the path holds literal segments only.
     */
    @GET("exchange/getBadgeMessages/path_imei/path_phone/path_shopId")
    suspend fun getBadgeMessageCount(): GetMessagesBadgeCountResponse

    /**
     * The v4 version segment comes before the literal segments.
     */
    @GET("exchange/getBadges/v4/path_imei/path_phone/path_shopId")
    suspend fun getBadges(): BadgesResponse

    /**
     * No path segments to fill; everything is in the body.
     */
    @POST("new_point/editAlerts/V2")
    suspend fun updateNotificationSettings(@Body body: UpdateNotificationSettingsRequest): BaseResponse

    /**
     * Uses the widgets prefix, with the v3 version segment written as part of the path.
     */
    @GET("widgets/getContracLimit/v3/{IMEI}/{phone}/{shopId}")
    suspend fun getContractLimit(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetWidgetResponse

    /**
     * Restores the template named in the BaseOrderTemplateRequest body.
     */
    @POST("exchange/RestoreTemplate/{IMEI}/{phone}/{shopId}")
    suspend fun restoreOrderTemplate(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: BaseOrderTemplateRequest): BaseResponse

    /**
     * Reads GetContactUsResponse, the same type sendReview returns.
     */
    @GET("exchange/salesmen/v4/path_imei/path_phone/path_shopId")
    suspend fun getSalesmen(): GetContactUsResponse

    /**
     * Posts CompleteSurveyRequest; declineSurvey posts GetSurveyRequest to a sibling path.
     */
    @POST("exchange/completeSurvey/path_imei/path_phone/path_shopId")
    suspend fun completeSurvey(@Body body: CompleteSurveyRequest): BaseResponse

    /**
     * The literal segments come in phone-then-IMEI order, matching login's order.
     */
    @GET("new_point/logout/path_phone/path_imei")
    suspend fun logout(): BaseResponse

    /**
     * The changes travel in EditOrderRequest.
     */
    @POST("exchange/EditOrder/{IMEI}/{phone}/{shopId}")
    suspend fun editOrder(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: EditOrderRequest): BaseResponse

    /**
     * No arguments: the path holds literal segments only.
     */
    @GET("exchange/getPopUpForMainPage/path_imei/path_phone/path_shopId")
    suspend fun getPopupForMainPage(): GetPopupForMainPageResponse

    /**
     * The assignment whose goods are wanted travels in the body.
     */
    @POST("exchange/LoyaltyAssignmentGoods/{IMEI}/{phone}/{shopId}")
    suspend fun getLoyaltyAssignmentGoods(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetLoyaltyAssignmentGoodsRequest): GetLoyaltyAssignmentGoodsResponse

    /**
     * Same readout path as markMessageRead, without the message id segment.
     */
    @GET("exchange/readout/path_imei/path_phone")
    suspend fun getReadMessages(): BaseResponse

    /**
     * The history's filter travels in GetLoyaltyBonusesHistoryRequest.
     */
    @POST("exchange/LoyaltyHistory/{IMEI}/{phone}/{shopId}")
    suspend fun getLoyaltyHistory(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetLoyaltyBonusesHistoryRequest): GetLoyaltyBonusesHistoryResponse

    /**
     * Reads RatingResponse, the same type preloadRatings returns.
     */
    @POST("exchange/getRates/{IMEI}/{phone}/{shopCode}")
    suspend fun getRatings(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Body body: GetRatingsRequest): RatingResponse

    /**
     * The version segment is written as V4 in capitals, as the path string has it.
     */
    @GET("exchange/getButtonsForMainAvocado/V4/{IMEI}/{phone}/{shopId}")
    suspend fun getMainAvocadoButtons(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): ButtonsForMainAvocadoResponse

    /**
     * code is an Int and goes into the path as its decimal text.
     */
    @GET("exchange/promotionsForApp/path_imei/path_phone/path_shopId/{code}")
    suspend fun getPromotions(@Path("code") code: Int): GetPromotionsForApp

    /**
     * withAuto has a Kotlin default of false, so a call that omits it still sends withAuto=false;
     * the query is present on every call.
     */
    @POST("exchange/createOrder/V2/{IMEI}/{phone}/{shopId}")
    suspend fun createOrder(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Query("withAuto") withAuto: Boolean = false, @Body body: MakeOrderRequest): MakeOrderResponse

    /**
     * A POST with no body, so an empty body is sent; the profile is chosen by shopReference.
     */
    @POST("exchange/deleteProfile/{IMEI}/{phone}/{shopReference}")
    suspend fun deleteProfile(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopReference") shopReference: String?): BaseResponse

    /**
     * Three placeholders and no body.
     */
    @GET("exchange/getPointsForReedem/{IMEI}/{phone}/{shopId}")
    suspend fun getPointsForRedeem(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetPointsForRedeemResponse

    /**
     * Reads GetCartResponse, the same type setCart returns.
     */
    @GET("exchange/getCart/V3/{IMEI}/{phone}/{shopId}")
    suspend fun getCart(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetCartResponse

    /**
     * The typed text travels in GetSuggestsRequest.
     */
    @POST("exchange/getSuggests/{IMEI}/{phone}/{shopId}")
    suspend fun getSuggests(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetSuggestsRequest): GetSuggestsResponse

    /**
     * Uses the club prefix and posts the list's filter as the body.
     */
    @POST("club/getVeldeTraList/{IMEI}/{phone}/{shopId}")
    suspend fun getVeldeTraList(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetVeldeTraListRequest): GetVeldeTraListResponse

    /**
     * The request filter travels in GetSocialsRequest.
     */
    @POST("exchange/getSocialMedia/{IMEI}/{phone}/{shopId}")
    suspend fun getSocialMedia(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: GetSocialsRequest): GetSocialsResponse

    /**
     * Same shops endpoint as getShopsForRatings, but the device and phone are literal segments and
     * the reply is read as GetShopCatalogResponse.
     */
    @GET("exchange/shops/path_imei/path_phone?isOrganization=true")
    suspend fun getShopCatalog(@Query("version") versionCode: Int, @Query("OS") os: String?, @Query("model") model: String?): GetShopCatalogResponse

    /**
     * Four placeholders plus the static isSmartPro=true; typeOS is appended after it and left out
     * when null.
     */
    @GET("new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isSmartPro=true")
    suspend fun verifyRegistrationCode(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Path("confirmCode") confirmCode: String?, @Query("typeOS") typeOS: String?): SendRegisterCodeResponse

    /**
     * alert is an Int query sent on every call; a null title or text is left out. The reply is the
     * raw ResponseBody.
     */
    @GET("exchange/push/path_imei/path_phone/path_shopId")
    suspend fun sendPush(@Query("alert") alert: Int, @Query("title") title: String?, @Query("text") text: String?): ResponseBody

    /**
     * The string to delete travels in DeleteSearchStringRequest.
     */
    @POST("exchange/deleteSearchString/{IMEI}/{phone}/{shopId}")
    suspend fun deleteSearchString(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: DeleteSearchStringRequest): BaseResponse

    /**
     * Declared to return Unit, so the response body is discarded; a non-2xx status still throws
     * HttpException.
     */
    @POST("exchange/productSearchLog/{IMEI}/{phone}/{shopId}")
    suspend fun logSearchQuery(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: LogSearchQueryRequest): Unit

    /**
     * The order to look up travels in OrderVehicleListRequest.
     */
    @POST("exchange/OrderVehicleList/v3/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderVehicleList(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?, @Body body: OrderVehicleListRequest): OrderVehicleListResponse

    /**
     * Three placeholders and no body.
     */
    @GET("exchange/availabilityPromocode/{IMEI}/{phone}/{shopId}")
    suspend fun getPromoCodeAvailability(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): GetAvailabilityPromoCodeResponse

    /**
     * The product to look up travels in the body; the path holds literal segments only.
     */
    @POST("exchange/getCertificatesList/path_imei/path_phone/path_shopId")
    suspend fun getProductCertificates(@Body body: GetProductCertificatesRequest): GetProductCertificatesResponse

    /**
     * Reads the same RatingResponse as getRatings, from the preloadRate path.
     */
    @POST("exchange/preloadRate/{IMEI}/{phone}/{shopCode}")
    suspend fun preloadRatings(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Body body: PreloadRatingsRequest): RatingResponse

    /**
     * No shop segment, only IMEI and phone.
     */
    @POST("exchange/RequestPartnerContacts/{IMEI}/{phone}")
    suspend fun getPartnerContacts(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Body body: GetPartnerContactsRequest): GetPartnerContactsResponse

    /**
     * The caller builds the MultipartBody for the issue, and Retrofit sends it as given.
     */
    @POST("exchange/sendIssue/path_imei/path_phone/path_shopId")
    suspend fun sendIssue(@Body body: MultipartBody): ReportProblemResponse

    /**
     * A GET with no body, reading the same OrderListResponse type that getOrderHistory reads.
     */
    @GET("exchange/OrderList/v6/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderList(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopId") shopId: String?): OrderListResponse

    /**
     * Same multipart body as rateProduct, with ratingRef choosing the rating to replace.
     */
    @POST("exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    suspend fun rerateProduct(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopCode") shopCode: String?, @Path("ratingRef") ratingRef: String?, @Body body: MultipartBody): SetRatingProductResponse

    /**
     * The third segment is named shopRef and storyId picks the story; the method is a GET.
     */
    @GET("exchange/readoutStories/{IMEI}/{phone}/{shopRef}/{storyId}")
    suspend fun markStoryRead(@Path("IMEI") imei: String?, @Path("phone") phone: String?, @Path("shopRef") shopRef: String?, @Path("storyId") storyId: String?): BaseResponse
}
