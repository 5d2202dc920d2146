/*
 * Declares, as Retrofit annotations, the HTTP calls the app makes to its backend. Each method
 * pairs an HTTP verb and a relative URL with path segments, query parameters and an optional
 * request body, and names the type the reply is decoded into. Every abstract method except
 * getCoordinates takes a trailing kotlin Continuation and returns Object, which is how a Kotlin
 * suspend function looks from Java. Device and shop identity reach the URL either through
 * {IMEI}/{phone}/{shopId}-style placeholders filled from arguments, or through the literal
 * segments path_imei, path_phone and path_shopId, which Retrofit does not substitute. The
 * interface holds no state, and makeOrder$default is its one method with a body.
 */
package app.api;

import kotlin.Unit;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import gb.cydatra.pro.data.source.api.request.CheckEditingOrderRequest;
import gb.cydatra.pro.data.source.api.request.CheckVersionRequest;
import gb.cydatra.pro.data.source.api.request.DeleteOrderRequest;
import gb.cydatra.pro.data.source.api.request.DeleteSearchStringRequest;
import gb.cydatra.pro.data.source.api.request.EditOrderRequest;
import gb.cydatra.pro.data.source.api.request.GetPartnerContactsRequest;
import gb.cydatra.pro.data.source.api.request.GetProductCertificatesRequest;
import gb.cydatra.pro.data.source.api.request.GetSocialsRequest;
import gb.cydatra.pro.data.source.api.request.GetSuggestsRequest;
import gb.cydatra.pro.data.source.api.request.GoodsInfoRequest;
import gb.cydatra.pro.data.source.api.request.LogButtonPressPopupRequest;
import gb.cydatra.pro.data.source.api.request.LogSearchQueryRequest;
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest;
import gb.cydatra.pro.data.source.api.request.OrderDriverRequest;
import gb.cydatra.pro.data.source.api.request.OrderHistoryRequest;
import gb.cydatra.pro.data.source.api.request.OrderItemsListRequest;
import gb.cydatra.pro.data.source.api.request.OrderVehicleListRequest;
import gb.cydatra.pro.data.source.api.request.ProductFeedsRequest;
import gb.cydatra.pro.data.source.api.request.ProductForSetCartRequest;
import gb.cydatra.pro.data.source.api.request.RegisterShopRequest;
import gb.cydatra.pro.data.source.api.request.SearchByBarcodeRequest;
import gb.cydatra.pro.data.source.api.request.SendReviewRequest;
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraArticleCommentsRequest;
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraListRequest;
import gb.cydatra.pro.data.source.api.request.veldetra.SetVeldeTraArticleUserReactionRequest;
import gb.cydatra.pro.data.source.api.request.veldetra.UpdateVeldeTraCommentRequest;
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentGoodsRequest;
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentsRequest;
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyBonusesHistoryRequest;
import gb.cydatra.pro.data.source.api.request.notificationsettings.UpdateNotificationSettingsRequest;
import gb.cydatra.pro.data.source.api.request.dalterio.BaseOrderTemplateRequest;
import gb.cydatra.pro.data.source.api.request.dalterio.CreateOrderTemplateRequest;
import gb.cydatra.pro.data.source.api.request.dalterio.GetDalteRioRequest;
import gb.cydatra.pro.data.source.api.request.dalterio.UpdateOrderTemplateRequest;
import gb.cydatra.pro.data.source.api.request.promocode.ApplyPromoCodeRequest;
import gb.cydatra.pro.data.source.api.request.ratings.GetMyRateRequest;
import gb.cydatra.pro.data.source.api.request.ratings.GetRatingsRequest;
import gb.cydatra.pro.data.source.api.request.ratings.PreloadRatingsRequest;
import gb.cydatra.pro.data.source.api.request.survey.CompleteSurveyRequest;
import gb.cydatra.pro.data.source.api.request.survey.GetSurveyRequest;
import gb.cydatra.pro.data.source.api.response.ActionsAfterCreateOrderResponse;
import gb.cydatra.pro.data.source.api.response.BadgesResponse;
import gb.cydatra.pro.data.source.api.response.BaseResponse;
import gb.cydatra.pro.data.source.api.response.ButtonsForMainAvocadoResponse;
import gb.cydatra.pro.data.source.api.response.CheckEditingOrderResponse;
import gb.cydatra.pro.data.source.api.response.CheckVersionResponse;
import gb.cydatra.pro.data.source.api.response.FavoritesResponse;
import gb.cydatra.pro.data.source.api.response.GetButtonsAvocadoResponse;
import gb.cydatra.pro.data.source.api.response.GetCarLastInfoResponse;
import gb.cydatra.pro.data.source.api.response.GetPartnerContactsResponse;
import gb.cydatra.pro.data.source.api.response.GetPopupForMainPageResponse;
import gb.cydatra.pro.data.source.api.response.GetPromotionsForApp;
import gb.cydatra.pro.data.source.api.response.GetSelectionProductsArticlesResponse;
import gb.cydatra.pro.data.source.api.response.GetShopCatalogResponse;
import gb.cydatra.pro.data.source.api.response.GetShopsForRatingsOrderTypeResponse;
import gb.cydatra.pro.data.source.api.response.GetSocialsResponse;
import gb.cydatra.pro.data.source.api.response.GetSpecialOfferResponse;
import gb.cydatra.pro.data.source.api.response.GetStoriesOrganizationsResponse;
import gb.cydatra.pro.data.source.api.response.GetSuggestsResponse;
import gb.cydatra.pro.data.source.api.response.GetWidgetResponse;
import gb.cydatra.pro.data.source.api.response.GoodInfoResponse;
import gb.cydatra.pro.data.source.api.response.LoginResponse;
import gb.cydatra.pro.data.source.api.response.MakeOrderResponse;
import gb.cydatra.pro.data.source.api.response.OrderDriverResponse;
import gb.cydatra.pro.data.source.api.response.OrderItemsListResponse;
import gb.cydatra.pro.data.source.api.response.OrderListResponse;
import gb.cydatra.pro.data.source.api.response.OrderUnshippedItemsListResponse;
import gb.cydatra.pro.data.source.api.response.OrderVehicleListResponse;
import gb.cydatra.pro.data.source.api.response.ProductFeedsResponse;
import gb.cydatra.pro.data.source.api.response.RatingResponse;
import gb.cydatra.pro.data.source.api.response.RegistrationDataResponse;
import gb.cydatra.pro.data.source.api.response.ReportProblemResponse;
import gb.cydatra.pro.data.source.api.response.SearchByBarcodeResponse;
import gb.cydatra.pro.data.source.api.response.SearchHistoryResponse;
import gb.cydatra.pro.data.source.api.response.SendRegisterCodeResponse;
import gb.cydatra.pro.data.source.api.response.SetRatingProductResponse;
import gb.cydatra.pro.data.source.api.response.SetTokenResponse;
import gb.cydatra.pro.data.source.api.response.ShareAppResponse;
import gb.cydatra.pro.data.source.api.response.ShipmentDatesResponse;
import gb.cydatra.pro.data.source.api.response.UrlsForBrowserResponse;
import gb.cydatra.pro.data.source.api.response.UserRatingResponse;
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleCommentsResponse;
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleResponse;
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraListResponse;
import gb.cydatra.pro.data.source.api.response.veldetra.UpdateVeldeTraArticleCommentResponse;
import gb.cydatra.pro.data.source.api.response.cart.GetCartResponse;
import gb.cydatra.pro.data.source.api.response.contactus.GetContactUsResponse;
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentGoodsResponse;
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentsResponse;
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyBonusesHistoryResponse;
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyHeaderResponse;
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetPointsForRedeemResponse;
import gb.cydatra.pro.data.source.api.response.dalterio.CreateOrderTemplateResponse;
import gb.cydatra.pro.data.source.api.response.dalterio.GetOrderTemplateProductsResponse;
import gb.cydatra.pro.data.source.api.response.dalterio.GetDalteRioResponse;
import gb.cydatra.pro.data.source.api.response.fenmenia.GetMessagesBadgeCountResponse;
import gb.cydatra.pro.data.source.api.response.fenmenia.GetPersonalMessageResponse;
import gb.cydatra.pro.data.source.api.response.fenmenia.GetFenmeNiaResponse;
import gb.cydatra.pro.data.source.api.response.product.GetProductCertificatesResponse;
import gb.cydatra.pro.data.source.api.response.promocode.ApplyPromoCodeResponse;
import gb.cydatra.pro.data.source.api.response.promocode.GetAvailabilityPromoCodeResponse;
import gb.cydatra.pro.data.source.api.response.reports.GetReportsResponse;
import gb.cydatra.pro.data.source.api.response.survey.GetSurveyResponse;
import gb.cydatra.pro.data.source.api.response.survey.GetSurveysResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Retrofit builds a proxy for this interface. Every path here is relative with no leading slash,
 * so each one is resolved against the base URL's path rather than replacing it. For the suspend
 * methods, Retrofit resumes the coroutine with the decoded body on a 2xx status and throws
 * retrofit2.HttpException otherwise.
 */
public interface SweetLifeApi {

    /**
     * Only the request body is an argument here. The identity parts of the URL are fixed text, so
     * two calls with different bodies hit the same URL.
     */
    @POST("exchange/ProductFeeds/path_imei/path_phone/path_shopId")
    Object getProductFeeds(@retrofit2.http.Body ProductFeedsRequest body, Continuation<? super ProductFeedsResponse> continuation);

    /**
     * Retrofit URL-encodes each path argument before substituting it, so a value containing '/'
     * becomes %2F instead of adding a segment. A null path argument makes Retrofit throw
     * IllegalArgumentException before any request is built. The same holds for every {name}
     * placeholder below.
     */
    @POST("exchange/AddTemplate/{IMEI}/{phone}/{shopId}")
    Object addOrderTemplate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body CreateOrderTemplateRequest body, Continuation<? super CreateOrderTemplateResponse> continuation);

    /**
     * Posts the same GetSurveyRequest type that getSurvey sends, to a different action path, and
     * reads only a BaseResponse back. completeSurvey uses its own request type instead.
     */
    @POST("exchange/declineSurvey/path_imei/path_phone/path_shopId")
    Object declineSurvey(@retrofit2.http.Body GetSurveyRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * Needs only IMEI and phone; unlike most calls here, there is no shop segment.
     */
    @retrofit2.http.GET("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
    Object getUrlsForBrowser(@Path("IMEI") String imei, @Path("phone") String phone, Continuation<? super UrlsForBrowserResponse> continuation);

    /**
     * The reply is decoded as GetContactUsResponse, the same type getSalesmen returns, so both
     * calls must share that reply shape.
     */
    @POST("exchange/feedback/v3/path_imei/path_phone/path_shopId")
    Object sendReview(@retrofit2.http.Body SendReviewRequest body, Continuation<? super GetContactUsResponse> continuation);

    @POST("exchange/LoyaltyHeader/V2/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyHeader(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetLoyaltyHeaderResponse> continuation);

    /**
     * The trailing "?adNum" is a fixed query key with no value, written into the relative URL and
     * sent unchanged on every call; the method takes no request arguments at all.
     */
    @retrofit2.http.GET("exchange/getMessagesList/path_imei/path_phone?adNum")
    Object getFenmeNia(Continuation<? super GetFenmeNiaResponse> continuation);

    /**
     * One of the two calls under widgets/ instead of exchange/, the other being getContractLimit.
     */
    @retrofit2.http.GET("widgets/getSpecialOffer/{IMEI}/{phone}/{shopId}")
    Object getSpecialOffer(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetSpecialOfferResponse> continuation);

    /**
     * loyalty is a primitive boolean, so the query is present on every call, for example
     * loyalty=false becomes getDates/v2/i/p/s?loyalty=false; it can never be left out.
     */
    @retrofit2.http.GET("exchange/getDates/v2/{IMEI}/{phone}/{shopId}")
    Object getShipmentDates(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Query("loyalty") boolean loyalty, Continuation<? super ShipmentDatesResponse> continuation);

    /**
     * The fixed query isOrganization=true stays first, and Retrofit appends the annotated queries
     * after it. For example, versionCode 57 with os "Android" and model "M" gives
     * shops/i/p?isOrganization=true&version=57&OS=Android&model=M. A null os or model drops that
     * key, while the int version is always sent. getShopCatalog calls the same endpoint through
     * the literal identity segments.
     */
    @retrofit2.http.GET("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    Object getShopsForRatings(@Path("IMEI") String imei, @Path("phone") String phone, @Query("version") int versionCode, @Query("OS") String os, @Query("model") String model, Continuation<? super GetShopsForRatingsOrderTypeResponse> continuation);

    /**
     * Four path segments precede the body; shopCode and section are separate placeholders, so each
     * is encoded on its own and neither may be null.
     */
    @POST("exchange/getItemInfo/v2/{IMEI}/{phone}/{shopCode}/{section}")
    Object getGoodsInfo(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @Path("section") String section, @retrofit2.http.Body GoodsInfoRequest body, Continuation<? super GoodInfoResponse> continuation);

    /**
     * The promo-code pair: this applies a code through a body, while getPromoCodeAvailability only
     * reads availability for the same three path values.
     */
    @POST("exchange/applyPromocode/{IMEI}/{phone}/{shopId}")
    Object applyPromoCode(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body ApplyPromoCodeRequest body, Continuation<? super ApplyPromoCodeResponse> continuation);

    /**
     * Shares the favorites/{IMEI}/{phone} prefix with getFavorites and deleteFavorite. The extra
     * article segment selects one item, and all three decode into FavoritesResponse.
     */
    @retrofit2.http.GET("exchange/favorites/{IMEI}/{phone}/{article}")
    Object getFavorite(@Path("IMEI") String imei, @Path("phone") String phone, @Path("article") String article, Continuation<? super FavoritesResponse> continuation);

    /**
     * The reply is decoded into a List, with the element type taken from the Continuation's
     * generic argument, so the converter must find a list-shaped body, such as a JSON array when
     * JSON is used.
     */
    @retrofit2.http.GET("exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{shopId}")
    Object getActionsAfterCreateOrder(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super List<ActionsAfterCreateOrderResponse>> continuation);

    /**
     * Mixes both identity styles: the literal path_imei/path_phone/path_shopId text stays as
     * written, and only {messageId} after it is substituted from the argument.
     */
    @retrofit2.http.GET("exchange/getMessageData/path_imei/path_phone/path_shopId/{messageId}")
    Object getPersonalMessage(@Path("messageId") String messageId, Continuation<? super GetPersonalMessageResponse> continuation);

    /**
     * Body-only call like getProductFeeds; the version details travel in CheckVersionRequest, not
     * in the URL.
     */
    @POST("exchange/checkVersion/path_imei/path_phone/path_shopId")
    Object checkVersion(@retrofit2.http.Body CheckVersionRequest body, Continuation<? super CheckVersionResponse> continuation);

    /**
     * Same four-part identity URL as the other order calls, with the item query carried in
     * OrderItemsListRequest.
     */
    @POST("exchange/OrderItemsList/v6/{IMEI}/{phone}/{shopId}")
    Object getOrderItemsList(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body OrderItemsListRequest body, Continuation<? super OrderItemsListResponse> continuation);

    /**
     * The rating calls (getMyRate, getRatings, preloadRatings, rateProduct, rerateProduct,
     * deleteRate) name their third segment shopCode instead of shopId. The caller passes whatever
     * value that segment expects.
     */
    @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
    Object getMyRate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @retrofit2.http.Body GetMyRateRequest body, Continuation<? super UserRatingResponse> continuation);

    /**
     * from is a boxed String query, so a null value omits the from key entirely instead of sending
     * an empty value.
     */
    @retrofit2.http.GET("exchange/shareApp/{IMEI}/{phone}/{shopId}")
    Object shareApp(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Query("from") String from, Continuation<? super ShareAppResponse> continuation);

    /**
     * Without the article segment, this lists favorites rather than addressing one item; the reply
     * type is the same FavoritesResponse.
     */
    @retrofit2.http.GET("exchange/favorites/{IMEI}/{phone}")
    Object getFavorites(@Path("IMEI") String imei, @Path("phone") String phone, Continuation<? super FavoritesResponse> continuation);

    /**
     * The path carries no identity at all, so everything the server needs must be inside
     * RegisterShopRequest.
     */
    @POST("new_point/RegisterLegalEntity")
    Object registerLegalEntity(@retrofit2.http.Body RegisterShopRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * A deleting action sent as GET, whose reply is decoded as GetShopCatalogResponse, the same
     * type getShopCatalog returns.
     */
    @retrofit2.http.GET("new_point/delete/{IMEI}/{phone}/{shopReference}")
    Object deleteShop(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopReference") String shopReference, Continuation<? super GetShopCatalogResponse> continuation);

    /**
     * The URL differs from getFavorite only by the fixed "?delete" key. Both are GET, so the
     * server can tell them apart only by that query.
     */
    @retrofit2.http.GET("exchange/favorites/{IMEI}/{phone}/{article}?delete")
    Object deleteFavorite(@Path("IMEI") String imei, @Path("phone") String phone, @Path("article") String article, Continuation<? super FavoritesResponse> continuation);

    @POST("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyAssignments(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetLoyaltyAssignmentsResponse> continuation);

    /**
     * Keyed by IMEI alone, so it can run before a phone or shop is known.
     */
    @retrofit2.http.GET("new_point/registered/{IMEI}")
    Object getRegistrationData(@Path("IMEI") String imei, Continuation<? super RegistrationDataResponse> continuation);

    /**
     * Lives under club/ like the other VeldeTra calls, while still using the three identity
     * placeholders.
     */
    @POST("club/setCommentOnNews/{IMEI}/{phone}/{shopId}")
    Object setVeldeTraComment(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body UpdateVeldeTraCommentRequest body, Continuation<? super UpdateVeldeTraArticleCommentResponse> continuation);

    @retrofit2.http.GET("develop/CreateMessage/path_imei/path_phone")
    Object createMessage(Continuation<? super ResponseBody> continuation);

    /**
     * Decodes into OrderListResponse like getOrderList, but as a POST with an OrderHistoryRequest
     * body at its own versioned path.
     */
    @POST("exchange/OrderHistory/v5/{IMEI}/{phone}/{shopId}")
    Object getOrderHistory(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body OrderHistoryRequest body, Continuation<? super OrderListResponse> continuation);

    /**
     * The Content-Type header set here replaces the media type of the body the converter produces.
     * How the String body is written, raw or quoted, depends on which converter the Retrofit
     * instance selects for String.
     */
    @Headers("Content-Type: text/plain; charset=UTF-8")
    @POST("exchange/rename/{IMEI}/{phone}/{shopReference}")
    Object renameShop(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopReference") String shopReference, @retrofit2.http.Body String body, Continuation<? super BaseResponse> continuation);

    /**
     * Sends a CheckEditingOrderRequest to its own action path and decodes a dedicated
     * CheckEditingOrderResponse.
     */
    @POST("exchange/CheckEditingOrder/{IMEI}/{phone}/{shopId}")
    Object checkEditingOrder(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body CheckEditingOrderRequest body, Continuation<? super CheckEditingOrderResponse> continuation);

    /**
     * clearCart is a boxed Boolean: null drops the query, and true gives
     * setCart/V3/i/p/s?clearCart=true. The body is a whole list of products. The reply type
     * matches getCart, so the caller receives cart state back.
     */
    @POST("exchange/setCart/V3/{IMEI}/{phone}/{shopId}")
    Object setCart(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Query("clearCart") Boolean clearCart, @retrofit2.http.Body List<ProductForSetCartRequest> body, Continuation<GetCartResponse> continuation);

    /**
     * Comment paging or filtering goes in the request body, since the URL holds only the identity
     * segments.
     */
    @POST("club/getComments/{IMEI}/{phone}/{shopId}")
    Object getVeldeTraComments(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetVeldeTraArticleCommentsRequest body, Continuation<? super GetVeldeTraArticleCommentsResponse> continuation);

    /**
     * Body-only logging call with literal identity segments, decoded as a plain BaseResponse.
     */
    @POST("exchange/logPressButtonPopup/path_imei/path_phone/path_shopId")
    Object logButtonPressPopup(@retrofit2.http.Body LogButtonPressPopupRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The second placeholder here is named number, not phone, so the argument fills {number} in
     * that position.
     */
    @retrofit2.http.GET("exchange/OrderUnshippedItemsList/v5/{IMEI}/{number}/{shopId}")
    Object getUnshippedItemsList(@Path("IMEI") String imei, @Path("number") String number, @Path("shopId") String shopId, Continuation<? super OrderUnshippedItemsListResponse> continuation);

    /**
     * The only non-suspending call, returning an RxJava Observable. Retrofit can build it only
     * when an RxJava call adapter factory is registered; otherwise it rejects the method with
     * IllegalArgumentException. The path contains no identity segments, only carReference.
     */
    @retrofit2.http.GET("gps/getCoordinates/{carReference}")
    Observable<GetCarLastInfoResponse> getCoordinates(@Path("carReference") String carReference);

    /**
     * The path order is phone then IMEI, the reverse of most calls, so swapping the arguments
     * changes the URL. imeiFromOldSmart, os, model and typeOS are omitted when null, while the int
     * version is always written.
     */
    @retrofit2.http.GET("new_point/login/{phone}/{IMEI}")
    Object login(@Path("phone") String phone, @Path("IMEI") String imei, @Query("IMEIFromOldSmart") String imeiFromOldSmart, @Query("version") int version,@Query("OS") String os,@Query("model") String model, @Query("typeOS") String typeOS, Continuation<? super LoginResponse> continuation);

    /**
     * Uses the same URL as getLoyaltyAssignments but includes a filter body; both decode into
     * GetLoyaltyAssignmentsResponse.
     */
    @POST("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    Object getFilteredLoyaltyAssignments(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetLoyaltyAssignmentsRequest body, Continuation<? super GetLoyaltyAssignmentsResponse> continuation);

    /**
     * A MultipartBody passes through Retrofit's built-in RequestBody handling untouched, so its
     * own multipart content type and boundary are used. The caller assembles all parts before
     * calling.
     */
    @POST("exchange/rateProduct/{IMEI}/{phone}/{shopCode}")
    Object rateProduct(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @retrofit2.http.Body MultipartBody body, Continuation<? super SetRatingProductResponse> continuation);

    /**
     * deleteOrderTemplate, getOrderTemplateProducts and restoreOrderTemplate all send the same
     * BaseOrderTemplateRequest body to different action paths.
     */
    @POST("exchange/DeleteTemplate/{IMEI}/{phone}/{shopId}")
    Object deleteOrderTemplate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body BaseOrderTemplateRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * Reads the products of one template, chosen by the BaseOrderTemplateRequest body.
     */
    @POST("exchange/GoodsOfTemplate/{IMEI}/{phone}/{shopId}")
    Object getOrderTemplateProducts(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body BaseOrderTemplateRequest body, Continuation<? super GetOrderTemplateProductsResponse> continuation);

    /**
     * Edits take UpdateOrderTemplateRequest, while creation in addOrderTemplate takes
     * CreateOrderTemplateRequest.
     */
    @POST("exchange/EditTemplate/{IMEI}/{phone}/{shopId}")
    Object editOrderTemplate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body UpdateOrderTemplateRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The order to delete is named in DeleteOrderRequest, not in the URL.
     */
    @POST("exchange/DeleteOrder/{IMEI}/{phone}/{shopId}")
    Object deleteOrder(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body DeleteOrderRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The URL is built as platformType, then the literal path_imei/path_phone text, then the
     * token. The token is path-encoded, so characters such as ':' or '/' in it are
     * percent-escaped. Null model or os drop those queries.
     */
    @retrofit2.http.GET("exchange/setToken/{platformType}/path_imei/path_phone/{token}")
    Object setToken(@Path("platformType") String platformType, @Path("token") String token, @Query("model") String model, @Query("OS") String os, Continuation<? super SetTokenResponse> continuation);

    /**
     * Versioned V3 path with only the three identity placeholders.
     */
    @retrofit2.http.GET("exchange/getStoriesOrganizations/V3/{IMEI}/{phone}/{shopId}")
    Object getStoriesOrganizations(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetStoriesOrganizationsResponse> continuation);

    /**
     * Separate from getMainAvocadoButtons, which reads a different path and decodes a different
     * response type.
     */
    @retrofit2.http.GET("exchange/getButtonsAvocado/{IMEI}/{phone}/{shopId}")
    Object getAvocadoButtons(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetButtonsAvocadoResponse> continuation);

    /**
     * Returns the survey for the request body; the same request type is reused by declineSurvey.
     */
    @POST("exchange/getSurvey/path_imei/path_phone/path_shopId")
    Object getSurvey(@retrofit2.http.Body GetSurveyRequest body, Continuation<? super GetSurveyResponse> continuation);

    /**
     * The two query keys are non-ASCII, so Retrofit percent-encodes them as UTF-8 bytes in the
     * URL. A null inn or shopName drops that key. Only phone is in the path.
     */
    @retrofit2.http.GET("exchange/requestContractorId/{phone}")
    Object requestContractorId(@Path("phone") String phone, @Query("ИНН") String inn, @Query("НазваниеМагазина") String shopName, Continuation<? super BaseResponse> continuation);

    /**
     * Driver lookup for an order, named by OrderDriverRequest.
     */
    @POST("exchange/OrderDriver/{IMEI}/{phone}/{shopId}")
    Object getOrderDriver(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body OrderDriverRequest body, Continuation<? super OrderDriverResponse> continuation);

    /**
     * Shares the readout/path_imei/path_phone prefix with getReadMessages; appending {messageId}
     * targets one message.
     */
    @retrofit2.http.GET("exchange/readout/path_imei/path_phone/{messageId}")
    Object markMessageRead(@Path("messageId") String messageId, Continuation<? super BaseResponse> continuation);

    /**
     * No arguments: the URL is fully fixed text.
     */
    @retrofit2.http.GET("exchange/getSurveys/path_imei/path_phone/path_shopId")
    Object getSurveys(Continuation<? super GetSurveysResponse> continuation);

    /**
     * partnerCode is an int, so Retrofit writes it with its decimal string form; for example, 12
     * gives .../s/12.
     */
    @retrofit2.http.GET("exchange/requestForCooperation/{IMEI}/{phone}/{shopId}/{partnerCode}")
    Object requestCooperation(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Path("partnerCode") int partnerCode, Continuation<? super BaseResponse> continuation);

    /**
     * articleId is the fourth path segment, after the identity placeholders.
     */
    @retrofit2.http.GET("club/getVeldeTra/v2/{IMEI}/{phone}/{shopId}/{articleId}")
    Object getVeldeTraArticle(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Path("articleId") String articleId, Continuation<? super GetVeldeTraArticleResponse> continuation);

    /**
     * Search-history calls: this reads it, deleteSearchHistory clears it with no body, and
     * deleteSearchString removes one entry named in a body.
     */
    @retrofit2.http.GET("exchange/getSearchHistory/{IMEI}/{phone}/{shopId}")
    Object getSearchHistory(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super SearchHistoryResponse> continuation);

    @POST("exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    Object deleteRate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @Path("ratingRef") String ratingRef, Continuation<? super BaseResponse> continuation);

    /**
     * POST with no body, so the three path segments alone select the history to clear.
     */
    @POST("exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}")
    Object deleteSearchHistory(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super BaseResponse> continuation);

    /**
     * Posts to ListOfTemplates, so it lists order templates for the request body.
     */
    @POST("exchange/ListOfTemplates/{IMEI}/{phone}/{shopId}")
    Object getDalteRio(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetDalteRioRequest body, Continuation<? super GetDalteRioResponse> continuation);

    /**
     * No arguments; the URL is fixed text.
     */
    @retrofit2.http.GET("exchange/reports/v3/path_imei/path_phone/path_shopId")
    Object getReports(Continuation<? super GetReportsResponse> continuation);

    /**
     * The barcode travels in SearchByBarcodeRequest, not in the path.
     */
    @POST("exchange/searchByBarcode/v2/path_imei/path_phone/path_shopId")
    Object searchByBarcode(@retrofit2.http.Body SearchByBarcodeRequest body, Continuation<? super SearchByBarcodeResponse> continuation);

    /**
     * Decodes the same GetPersonalMessageResponse type as getPersonalMessage, but without a
     * message id.
     */
    @retrofit2.http.GET("exchange/getFirstPopupMessage/path_imei/path_phone/path_shopId")
    Object getFirstPopupMessage(Continuation<? super GetPersonalMessageResponse> continuation);

    /**
     * Under club/ and sends a SetVeldeTraArticleUserReactionRequest body, even though the method
     * name differs.
     */
    @POST("club/setUserReaction/{IMEI}/{phone}/{shopId}")
    Object setAvocadoUserReaction(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body SetVeldeTraArticleUserReactionRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * Only selectionId is substituted, after the literal identity segments.
     */
    @retrofit2.http.GET("exchange/getSelectionProducts/path_imei/path_phone/path_shopId/{selectionId}")
    Object getSelectionProducts(@Path("selectionId") String selectionId, Continuation<? super GetSelectionProductsArticlesResponse> continuation);

    /**
     * No arguments; returns a badge count for messages.
     */
    @retrofit2.http.GET("exchange/getBadgeMessages/path_imei/path_phone/path_shopId")
    Object getBadgeMessageCount(Continuation<? super GetMessagesBadgeCountResponse> continuation);

    /**
     * A v4 fixed URL decoded into BadgesResponse.
     */
    @retrofit2.http.GET("exchange/getBadges/v4/path_imei/path_phone/path_shopId")
    Object getBadges(Continuation<? super BadgesResponse> continuation);

    /**
     * No identity in the URL; the settings and whatever identifies the user must be in the body.
     */
    @POST("new_point/editAlerts/V2")
    Object updateNotificationSettings(@retrofit2.http.Body UpdateNotificationSettingsRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The second widgets/ call, decoded as GetWidgetResponse.
     */
    @retrofit2.http.GET("widgets/getContracLimit/v3/{IMEI}/{phone}/{shopId}")
    Object getContractLimit(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetWidgetResponse> continuation);

    /**
     * Restoring reuses the BaseOrderTemplateRequest body used for deleting.
     */
    @POST("exchange/RestoreTemplate/{IMEI}/{phone}/{shopId}")
    Object restoreOrderTemplate(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body BaseOrderTemplateRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * Shares GetContactUsResponse with sendReview.
     */
    @retrofit2.http.GET("exchange/salesmen/v4/path_imei/path_phone/path_shopId")
    Object getSalesmen(Continuation<? super GetContactUsResponse> continuation);

    /**
     * Completion posts CompleteSurveyRequest, while decline and fetch post GetSurveyRequest.
     */
    @POST("exchange/completeSurvey/path_imei/path_phone/path_shopId")
    Object completeSurvey(@retrofit2.http.Body CompleteSurveyRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The literal segments are in phone-then-IMEI order, matching the path order used by login.
     */
    @retrofit2.http.GET("new_point/logout/path_phone/path_imei")
    Object logout(Continuation<? super BaseResponse> continuation);

    /**
     * Sends EditOrderRequest and reads only a BaseResponse, so no updated order comes back here.
     */
    @POST("exchange/EditOrder/{IMEI}/{phone}/{shopId}")
    Object editOrder(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body EditOrderRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * No arguments; the URL is fixed text.
     */
    @retrofit2.http.GET("exchange/getPopUpForMainPage/path_imei/path_phone/path_shopId")
    Object getPopupForMainPage(Continuation<? super GetPopupForMainPageResponse> continuation);

    /**
     * Goods for a loyalty assignment, chosen by GetLoyaltyAssignmentGoodsRequest.
     */
    @POST("exchange/LoyaltyAssignmentGoods/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyAssignmentGoods(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetLoyaltyAssignmentGoodsRequest body, Continuation<? super GetLoyaltyAssignmentGoodsResponse> continuation);

    /**
     * Same readout prefix as markMessageRead, without a message id.
     */
    @retrofit2.http.GET("exchange/readout/path_imei/path_phone")
    Object getReadMessages(Continuation<? super BaseResponse> continuation);

    /**
     * History paging or filtering goes in GetLoyaltyBonusesHistoryRequest.
     */
    @POST("exchange/LoyaltyHistory/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyHistory(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetLoyaltyBonusesHistoryRequest body, Continuation<? super GetLoyaltyBonusesHistoryResponse> continuation);

    /**
     * Decodes into RatingResponse, the same type as preloadRatings, at a different action path and
     * with a different request type.
     */
    @POST("exchange/getRates/{IMEI}/{phone}/{shopCode}")
    Object getRatings(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @retrofit2.http.Body GetRatingsRequest body, Continuation<? super RatingResponse> continuation);

    /**
     * Versioned V4 path, separate from getAvocadoButtons.
     */
    @retrofit2.http.GET("exchange/getButtonsForMainAvocado/V4/{IMEI}/{phone}/{shopId}")
    Object getMainAvocadoButtons(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super ButtonsForMainAvocadoResponse> continuation);

    /**
     * code is an int path value written in decimal after the literal identity segments.
     */
    @retrofit2.http.GET("exchange/promotionsForApp/path_imei/path_phone/path_shopId/{code}")
    Object getPromotions(@Path("code") int code, Continuation<? super GetPromotionsForApp> continuation);

    /**
     * withAuto is a primitive boolean, so the query is present on every call. makeOrder$default is
     * what supplies false when a caller leaves it out.
     */
    @POST("exchange/createOrder/V2/{IMEI}/{phone}/{shopId}")
    Object createOrder(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @Query("withAuto") boolean withAuto, @retrofit2.http.Body MakeOrderRequest body, Continuation<? super MakeOrderResponse> continuation);

    /**
     * POST with no body; the profile is chosen only by the three path segments.
     */
    @POST("exchange/deleteProfile/{IMEI}/{phone}/{shopReference}")
    Object deleteProfile(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopReference") String shopReference, Continuation<? super BaseResponse> continuation);

    /**
     * Read-only GET of points for the identity segments.
     */
    @retrofit2.http.GET("exchange/getPointsForReedem/{IMEI}/{phone}/{shopId}")
    Object getPointsForRedeem(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetPointsForRedeemResponse> continuation);

    /**
     * Reads the same GetCartResponse shape that setCart returns after writing.
     */
    @retrofit2.http.GET("exchange/getCart/V3/{IMEI}/{phone}/{shopId}")
    Object getCart(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetCartResponse> continuation);

    /**
     * The search text for suggestions travels in GetSuggestsRequest.
     */
    @POST("exchange/getSuggests/{IMEI}/{phone}/{shopId}")
    Object getSuggests(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetSuggestsRequest body, Continuation<? super GetSuggestsResponse> continuation);

    /**
     * Listing is a POST so filters can travel in GetVeldeTraListRequest.
     */
    @POST("club/getVeldeTraList/{IMEI}/{phone}/{shopId}")
    Object getVeldeTraList(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetVeldeTraListRequest body, Continuation<? super GetVeldeTraListResponse> continuation);

    /**
     * Social-media links, chosen by GetSocialsRequest.
     */
    @POST("exchange/getSocialMedia/{IMEI}/{phone}/{shopId}")
    Object getSocialMedia(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body GetSocialsRequest body, Continuation<? super GetSocialsResponse> continuation);

    /**
     * Same shops endpoint and fixed isOrganization=true query as getShopsForRatings, but the
     * identity comes from the literal segments, so only version, OS and model are arguments.
     */
    @retrofit2.http.GET("exchange/shops/path_imei/path_phone?isOrganization=true")
    Object getShopCatalog(@Query("version") int versionCode, @Query("OS") String os, @Query("model") String model, Continuation<? super GetShopCatalogResponse> continuation);

    /**
     * confirmCode is a path segment, so it is URL-encoded. The fixed isSmartPro=true query comes
     * first, and typeOS is appended after it or omitted when null.
     */
    @retrofit2.http.GET("new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isSmartPro=true")
    Object verifyRegistrationCode(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @Path("confirmCode") String confirmCode, @Query("typeOS") String typeOS, Continuation<? super SendRegisterCodeResponse> continuation);

    /**
     * title and text go into the query string of a GET and are percent-encoded. The int alert is
     * always sent. The raw body is returned buffered and undecoded.
     */
    @retrofit2.http.GET("exchange/push/path_imei/path_phone/path_shopId")
    Object sendPush(@Query("alert") int alert, @Query("title") String title, @Query("text") String text, Continuation<? super ResponseBody> continuation);

    /**
     * Removes one search entry named in DeleteSearchStringRequest.
     */
    @POST("exchange/deleteSearchString/{IMEI}/{phone}/{shopId}")
    Object deleteSearchString(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body DeleteSearchStringRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * The Unit result makes Retrofit close the reply body and resume with Unit without decoding
     * it; only a non-2xx status surfaces, as HttpException.
     */
    @POST("exchange/productSearchLog/{IMEI}/{phone}/{shopId}")
    Object logSearchQuery(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body LogSearchQueryRequest body, Continuation<? super Unit> continuation);

    /**
     * Vehicle list for an order, at a v3 path.
     */
    @POST("exchange/OrderVehicleList/v3/{IMEI}/{phone}/{shopId}")
    Object getOrderVehicleList(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, @retrofit2.http.Body OrderVehicleListRequest body, Continuation<? super OrderVehicleListResponse> continuation);

    /**
     * GET with only identity segments; see applyPromoCode for the write side.
     */
    @retrofit2.http.GET("exchange/availabilityPromocode/{IMEI}/{phone}/{shopId}")
    Object getPromoCodeAvailability(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super GetAvailabilityPromoCodeResponse> continuation);

    /**
     * Body-only call; the product is chosen inside GetProductCertificatesRequest.
     */
    @POST("exchange/getCertificatesList/path_imei/path_phone/path_shopId")
    Object getProductCertificates(@retrofit2.http.Body GetProductCertificatesRequest body, Continuation<? super GetProductCertificatesResponse> continuation);

    /**
     * Shares RatingResponse with getRatings.
     */
    @POST("exchange/preloadRate/{IMEI}/{phone}/{shopCode}")
    Object preloadRatings(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @retrofit2.http.Body PreloadRatingsRequest body, Continuation<? super RatingResponse> continuation);

    /**
     * IMEI and phone only, with no shop segment.
     */
    @POST("exchange/RequestPartnerContacts/{IMEI}/{phone}")
    Object getPartnerContacts(@Path("IMEI") String imei, @Path("phone") String phone, @retrofit2.http.Body GetPartnerContactsRequest body, Continuation<? super GetPartnerContactsResponse> continuation);

    /**
     * A multipart body sent as built, to a URL made of fixed text.
     */
    @POST("exchange/sendIssue/path_imei/path_phone/path_shopId")
    Object sendIssue(@retrofit2.http.Body MultipartBody body, Continuation<? super ReportProblemResponse> continuation);

    /**
     * A GET at v6, while getOrderHistory reaches the same response type by POST.
     */
    @retrofit2.http.GET("exchange/OrderList/v6/{IMEI}/{phone}/{shopId}")
    Object getOrderList(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopId") String shopId, Continuation<? super OrderListResponse> continuation);

    /**
     * Like rateProduct, but with ratingRef appended to choose the rating to replace.
     */
    @POST("exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    Object rerateProduct(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopCode") String shopCode, @Path("ratingRef") String ratingRef, @retrofit2.http.Body MultipartBody body, Continuation<? super SetRatingProductResponse> continuation);

    /**
     * The third segment is named shopRef, followed by storyId.
     */
    @retrofit2.http.GET("exchange/readoutStories/{IMEI}/{phone}/{shopRef}/{storyId}")
    Object markStoryRead(@Path("IMEI") String imei, @Path("phone") String phone, @Path("shopRef") String shopRef, @Path("storyId") String storyId, Continuation<? super BaseResponse> continuation);

    // Default-argument bridge: bit 3 of the mask set means withAuto was omitted and defaults to false.
    static Object makeOrder$default(SweetLifeApi sweetLifeApi, String imei, String phone, String shopId, boolean withAuto, MakeOrderRequest makeOrderRequest, Continuation continuation, int mask, Object handler) {
        // Any non-null handler is rejected. Only a call with handler set to null reaches the
        // forwarding line.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeOrder");
        }
        // Bit value 8 is the withAuto flag, and it is the only mask bit checked. For example, mask
        // 8 sends withAuto=false whatever was passed, while mask 0 keeps the caller's value. Other
        // bits, such as 16, are ignored, and the call goes to createOrder unchanged.
        return sweetLifeApi.createOrder(imei, phone, shopId, (mask & 8) != 0 ? false : withAuto, makeOrderRequest, continuation);
    }
}
