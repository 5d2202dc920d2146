package app.api;

import Aa.F_2;

import Db.E_2;
import Db.y_2;

import Fa.f_2;

import cc.k_2;
import cc.o_2;
import cc.s_2;
import cc.t_2;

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
 * Declares the server endpoints, one method per call. Each path is relative and uses two styles.
 * Braced names like {IMEI} are filled from the argument whose annotation carries the same string,
 * and the match is case-sensitive, so "IMEI" and "imei" differ. Literal segments such as
 * path_imei, path_phone and path_shopId are not filled by any argument of their method. Version
 * segments mix case (v2, V2, V3, v3), so copy them exactly as written.
 */
public interface SweetLifeApi {

    /**
     * This path uses the literal path_imei/path_phone/path_shopId segments, so only the request
     * object varies between calls.
     */
    @o_2("exchange/ProductFeeds/path_imei/path_phone/path_shopId")
    Object getProductFeeds(@cc.a_2 ProductFeedsRequest body, f_2<? super ProductFeedsResponse> continuation);

    @o_2("exchange/AddTemplate/{IMEI}/{phone}/{shopId}")
    Object addOrderTemplate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 CreateOrderTemplateRequest body, f_2<? super CreateOrderTemplateResponse> continuation);

    @o_2("exchange/declineSurvey/path_imei/path_phone/path_shopId")
    Object declineSurvey(@cc.a_2 GetSurveyRequest body, f_2<? super BaseResponse> continuation);

    /**
     * Only IMEI and phone sit in this path; no shop id is sent.
     */
    @cc.f_2("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
    Object getUrlsForBrowser(@s_2("IMEI") String imei, @s_2("phone") String phone, f_2<? super UrlsForBrowserResponse> continuation);

    @o_2("exchange/feedback/v3/path_imei/path_phone/path_shopId")
    Object sendReview(@cc.a_2 SendReviewRequest body, f_2<? super GetContactUsResponse> continuation);

    @o_2("exchange/LoyaltyHeader/V2/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyHeader(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetLoyaltyHeaderResponse> continuation);

    /**
     * The query key adNum is fixed in the path with no value, and no argument adds to it.
     */
    @cc.f_2("exchange/getMessagesList/path_imei/path_phone?adNum")
    Object getFenmeNia(f_2<? super GetFenmeNiaResponse> continuation);

    @cc.f_2("widgets/getSpecialOffer/{IMEI}/{phone}/{shopId}")
    Object getSpecialOffer(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetSpecialOfferResponse> continuation);

    /**
     * loyalty is a primitive boolean, so a value is always supplied and it is never null.
     */
    @cc.f_2("exchange/getDates/v2/{IMEI}/{phone}/{shopId}")
    Object getShipmentDates(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @t_2("loyalty") boolean loyalty, f_2<? super ShipmentDatesResponse> continuation);

    /**
     * isOrganization=true is fixed in the path. The version, OS and model values come from
     * arguments. This endpoint shares its path with getShopCatalog but fills IMEI and phone from
     * arguments instead of literal segments.
     */
    @cc.f_2("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    Object getShopsForRatings(@s_2("IMEI") String imei, @s_2("phone") String phone, @t_2("version") int versionCode, @t_2("OS") String os, @t_2("model") String model, f_2<? super GetShopsForRatingsOrderTypeResponse> continuation);

    /**
     * This path takes shopCode and a section segment rather than shopId.
     */
    @o_2("exchange/getItemInfo/v2/{IMEI}/{phone}/{shopCode}/{section}")
    Object getGoodsInfo(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @s_2("section") String section, @cc.a_2 GoodsInfoRequest body, f_2<? super GoodInfoResponse> continuation);

    @o_2("exchange/applyPromocode/{IMEI}/{phone}/{shopId}")
    Object applyPromoCode(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 ApplyPromoCodeRequest body, f_2<? super ApplyPromoCodeResponse> continuation);

    /**
     * This shares its path prefix with getFavorites and deleteFavorite. The article segment picks
     * one item, and the trailing ?delete is the only thing that turns the same path into
     * deleteFavorite.
     */
    @cc.f_2("exchange/favorites/{IMEI}/{phone}/{article}")
    Object getFavorite(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("article") String article, f_2<? super FavoritesResponse> continuation);

    /**
     * The response is a list, not a single wrapper object as in the other methods.
     */
    @cc.f_2("exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{shopId}")
    Object getActionsAfterCreateOrder(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super List<ActionsAfterCreateOrderResponse>> continuation);

    /**
     * Only messageId is an argument. The IMEI, phone and shop segments are the literal path_
     * placeholders.
     */
    @cc.f_2("exchange/getMessageData/path_imei/path_phone/path_shopId/{messageId}")
    Object getPersonalMessage(@s_2("messageId") String messageId, f_2<? super GetPersonalMessageResponse> continuation);

    @o_2("exchange/checkVersion/path_imei/path_phone/path_shopId")
    Object checkVersion(@cc.a_2 CheckVersionRequest body, f_2<? super CheckVersionResponse> continuation);

    @o_2("exchange/OrderItemsList/v6/{IMEI}/{phone}/{shopId}")
    Object getOrderItemsList(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 OrderItemsListRequest body, f_2<? super OrderItemsListResponse> continuation);

    /**
     * The rating endpoints (getMyRate, rateProduct, rerateProduct, deleteRate, getRatings,
     * preloadRatings) address the shop by {shopCode}, not {shopId}.
     */
    @o_2("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
    Object getMyRate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @cc.a_2 GetMyRateRequest body, f_2<? super UserRatingResponse> continuation);

    @cc.f_2("exchange/shareApp/{IMEI}/{phone}/{shopId}")
    Object shareApp(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @t_2("from") String from, f_2<? super ShareAppResponse> continuation);

    @cc.f_2("exchange/favorites/{IMEI}/{phone}")
    Object getFavorites(@s_2("IMEI") String imei, @s_2("phone") String phone, f_2<? super FavoritesResponse> continuation);

    /**
     * No identity segments are in this path, so everything the server receives comes from the
     * RegisterShopRequest body.
     */
    @o_2("new_point/RegisterLegalEntity")
    Object registerLegalEntity(@cc.a_2 RegisterShopRequest body, f_2<? super BaseResponse> continuation);

    /**
     * The result is decoded with the same type that getShopCatalog uses.
     */
    @cc.f_2("new_point/delete/{IMEI}/{phone}/{shopReference}")
    Object deleteShop(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopReference") String shopReference, f_2<? super GetShopCatalogResponse> continuation);

    /**
     * The only difference from getFavorite is the ?delete query key, so dropping it makes this a
     * plain lookup.
     */
    @cc.f_2("exchange/favorites/{IMEI}/{phone}/{article}?delete")
    Object deleteFavorite(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("article") String article, f_2<? super FavoritesResponse> continuation);

    /**
     * The path is identical to getFilteredLoyaltyAssignments. This variant sends no request
     * object, and the filtered one sends a GetLoyaltyAssignmentsRequest.
     */
    @o_2("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyAssignments(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetLoyaltyAssignmentsResponse> continuation);

    /**
     * Only IMEI is sent here, so no phone is needed before registration data is known.
     */
    @cc.f_2("new_point/registered/{IMEI}")
    Object getRegistrationData(@s_2("IMEI") String imei, f_2<? super RegistrationDataResponse> continuation);

    @o_2("club/setCommentOnNews/{IMEI}/{phone}/{shopId}")
    Object setVeldeTraComment(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 UpdateVeldeTraCommentRequest body, f_2<? super UpdateVeldeTraArticleCommentResponse> continuation);

    @cc.f_2("develop/CreateMessage/path_imei/path_phone")
    Object createMessage(f_2<? super E_2> continuation);

    @o_2("exchange/OrderHistory/v5/{IMEI}/{phone}/{shopId}")
    Object getOrderHistory(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 OrderHistoryRequest body, f_2<? super OrderListResponse> continuation);

    /**
     * The Content-Type line declares the body as plain UTF-8 text, because the argument is a bare
     * String and not a request object. Removing it changes how the new name is sent.
     */
    @k_2("Content-Type: text/plain; charset=UTF-8")
    @o_2("exchange/rename/{IMEI}/{phone}/{shopReference}")
    Object renameShop(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopReference") String shopReference, @cc.a_2 String body, f_2<? super BaseResponse> continuation);

    @o_2("exchange/CheckEditingOrder/{IMEI}/{phone}/{shopId}")
    Object checkEditingOrder(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 CheckEditingOrderRequest body, f_2<? super CheckEditingOrderResponse> continuation);

    /**
     * The body is a list of products rather than a single request object. clearCart is a boxed
     * Boolean, so callers may pass null.
     */
    @o_2("exchange/setCart/V3/{IMEI}/{phone}/{shopId}")
    Object setCart(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @t_2("clearCart") Boolean clearCart, @cc.a_2 List<ProductForSetCartRequest> body, f_2<GetCartResponse> continuation);

    @o_2("club/getComments/{IMEI}/{phone}/{shopId}")
    Object getVeldeTraComments(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetVeldeTraArticleCommentsRequest body, f_2<? super GetVeldeTraArticleCommentsResponse> continuation);

    @o_2("exchange/logPressButtonPopup/path_imei/path_phone/path_shopId")
    Object logButtonPressPopup(@cc.a_2 LogButtonPressPopupRequest body, f_2<? super BaseResponse> continuation);

    /**
     * The second segment is named {number} here, not {phone}; the argument must use the same name.
     */
    @cc.f_2("exchange/OrderUnshippedItemsList/v5/{IMEI}/{number}/{shopId}")
    Object getUnshippedItemsList(@s_2("IMEI") String imei, @s_2("number") String number, @s_2("shopId") String shopId, f_2<? super OrderUnshippedItemsListResponse> continuation);

    /**
     * This is the only method that returns an io.reactivex Observable instead of taking a
     * continuation. Callers consume it through RxJava, which lets them repeat or combine
     * coordinate requests.
     */
    @cc.f_2("gps/getCoordinates/{carReference}")
    Observable<GetCarLastInfoResponse> getCoordinates(@s_2("carReference") String carReference);

    /**
     * Segment order is {phone}/{IMEI}, the reverse of most other paths; logout keeps the same
     * phone-then-IMEI order. IMEIFromOldSmart is sent as a separate query value next to the
     * current IMEI.
     */
    @cc.f_2("new_point/login/{phone}/{IMEI}")
    Object login(@s_2("phone") String phone, @s_2("IMEI") String imei, @t_2("IMEIFromOldSmart") String imeiFromOldSmart, @t_2("version") int version,@t_2("OS") String os,@t_2("model") String model, @t_2("typeOS") String typeOS, f_2<? super LoginResponse> continuation);

    /**
     * Shares its path with getLoyaltyAssignments. Only the presence of the body tells the two
     * calls apart.
     */
    @o_2("exchange/LoyaltyAssignments/v2/{IMEI}/{phone}/{shopId}")
    Object getFilteredLoyaltyAssignments(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetLoyaltyAssignmentsRequest body, f_2<? super GetLoyaltyAssignmentsResponse> continuation);

    /**
     * Creates a new rating. rerateProduct and deleteRate instead address an existing one through a
     * {ratingRef} segment.
     */
    @o_2("exchange/rateProduct/{IMEI}/{phone}/{shopCode}")
    Object rateProduct(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @cc.a_2 y_2 body, f_2<? super SetRatingProductResponse> continuation);

    /**
     * The template endpoints Delete, GoodsOf and Restore all take the same
     * BaseOrderTemplateRequest, so that type identifies the template for each of them.
     */
    @o_2("exchange/DeleteTemplate/{IMEI}/{phone}/{shopId}")
    Object deleteOrderTemplate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 BaseOrderTemplateRequest body, f_2<? super BaseResponse> continuation);

    @o_2("exchange/GoodsOfTemplate/{IMEI}/{phone}/{shopId}")
    Object getOrderTemplateProducts(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 BaseOrderTemplateRequest body, f_2<? super GetOrderTemplateProductsResponse> continuation);

    @o_2("exchange/EditTemplate/{IMEI}/{phone}/{shopId}")
    Object editOrderTemplate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 UpdateOrderTemplateRequest body, f_2<? super BaseResponse> continuation);

    @o_2("exchange/DeleteOrder/{IMEI}/{phone}/{shopId}")
    Object deleteOrder(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 DeleteOrderRequest body, f_2<? super BaseResponse> continuation);

    /**
     * platformType comes first and the token comes last, with the literal path_imei/path_phone
     * segments between them. Only the two braced segments vary.
     */
    @cc.f_2("exchange/setToken/{platformType}/path_imei/path_phone/{token}")
    Object setToken(@s_2("platformType") String platformType, @s_2("token") String token, @t_2("model") String model, @t_2("OS") String os, f_2<? super SetTokenResponse> continuation);

    @cc.f_2("exchange/getStoriesOrganizations/V3/{IMEI}/{phone}/{shopId}")
    Object getStoriesOrganizations(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetStoriesOrganizationsResponse> continuation);

    @cc.f_2("exchange/getButtonsAvocado/{IMEI}/{phone}/{shopId}")
    Object getAvocadoButtons(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetButtonsAvocadoResponse> continuation);

    @o_2("exchange/getSurvey/path_imei/path_phone/path_shopId")
    Object getSurvey(@cc.a_2 GetSurveyRequest body, f_2<? super GetSurveyResponse> continuation);

    /**
     * The two query keys are Cyrillic and differ from the parameter names inn and shopName.
     * Renaming a key changes what is sent.
     */
    @cc.f_2("exchange/requestContractorId/{phone}")
    Object requestContractorId(@s_2("phone") String phone, @t_2("ИНН") String inn, @t_2("НазваниеМагазина") String shopName, f_2<? super BaseResponse> continuation);

    @o_2("exchange/OrderDriver/{IMEI}/{phone}/{shopId}")
    Object getOrderDriver(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 OrderDriverRequest body, f_2<? super OrderDriverResponse> continuation);

    /**
     * Same path as getReadMessages plus a {messageId} segment. Without that segment the call
     * targets no single message.
     */
    @cc.f_2("exchange/readout/path_imei/path_phone/{messageId}")
    Object markMessageRead(@s_2("messageId") String messageId, f_2<? super BaseResponse> continuation);

    @cc.f_2("exchange/getSurveys/path_imei/path_phone/path_shopId")
    Object getSurveys(f_2<? super GetSurveysResponse> continuation);

    /**
     * partnerCode is an int placed into the path as its decimal text.
     */
    @cc.f_2("exchange/requestForCooperation/{IMEI}/{phone}/{shopId}/{partnerCode}")
    Object requestCooperation(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @s_2("partnerCode") int partnerCode, f_2<? super BaseResponse> continuation);

    @cc.f_2("club/getVeldeTra/v2/{IMEI}/{phone}/{shopId}/{articleId}")
    Object getVeldeTraArticle(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @s_2("articleId") String articleId, f_2<? super GetVeldeTraArticleResponse> continuation);

    @cc.f_2("exchange/getSearchHistory/{IMEI}/{phone}/{shopId}")
    Object getSearchHistory(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super SearchHistoryResponse> continuation);

    /**
     * deleteRate and rerateProduct name the existing rating through {ratingRef}, which must come
     * from an earlier rating response.
     */
    @o_2("exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    Object deleteRate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @s_2("ratingRef") String ratingRef, f_2<? super BaseResponse> continuation);

    @o_2("exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}")
    Object deleteSearchHistory(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super BaseResponse> continuation);

    @o_2("exchange/ListOfTemplates/{IMEI}/{phone}/{shopId}")
    Object getDalteRio(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetDalteRioRequest body, f_2<? super GetDalteRioResponse> continuation);

    /**
     * Every argument here is the continuation, so the request is fully fixed by the literal path.
     */
    @cc.f_2("exchange/reports/v3/path_imei/path_phone/path_shopId")
    Object getReports(f_2<? super GetReportsResponse> continuation);

    @o_2("exchange/searchByBarcode/v2/path_imei/path_phone/path_shopId")
    Object searchByBarcode(@cc.a_2 SearchByBarcodeRequest body, f_2<? super SearchByBarcodeResponse> continuation);

    @cc.f_2("exchange/getFirstPopupMessage/path_imei/path_phone/path_shopId")
    Object getFirstPopupMessage(f_2<? super GetPersonalMessageResponse> continuation);

    @o_2("club/setUserReaction/{IMEI}/{phone}/{shopId}")
    Object setAvocadoUserReaction(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 SetVeldeTraArticleUserReactionRequest body, f_2<? super BaseResponse> continuation);

    @cc.f_2("exchange/getSelectionProducts/path_imei/path_phone/path_shopId/{selectionId}")
    Object getSelectionProducts(@s_2("selectionId") String selectionId, f_2<? super GetSelectionProductsArticlesResponse> continuation);

    @cc.f_2("exchange/getBadgeMessages/path_imei/path_phone/path_shopId")
    Object getBadgeMessageCount(f_2<? super GetMessagesBadgeCountResponse> continuation);

    @cc.f_2("exchange/getBadges/v4/path_imei/path_phone/path_shopId")
    Object getBadges(f_2<? super BadgesResponse> continuation);

    /**
     * No identity segments appear in this path; the request object has to carry everything.
     */
    @o_2("new_point/editAlerts/V2")
    Object updateNotificationSettings(@cc.a_2 UpdateNotificationSettingsRequest body, f_2<? super BaseResponse> continuation);

    @cc.f_2("widgets/getContracLimit/v3/{IMEI}/{phone}/{shopId}")
    Object getContractLimit(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetWidgetResponse> continuation);

    @o_2("exchange/RestoreTemplate/{IMEI}/{phone}/{shopId}")
    Object restoreOrderTemplate(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 BaseOrderTemplateRequest body, f_2<? super BaseResponse> continuation);

    @cc.f_2("exchange/salesmen/v4/path_imei/path_phone/path_shopId")
    Object getSalesmen(f_2<? super GetContactUsResponse> continuation);

    @o_2("exchange/completeSurvey/path_imei/path_phone/path_shopId")
    Object completeSurvey(@cc.a_2 CompleteSurveyRequest body, f_2<? super BaseResponse> continuation);

    /**
     * The literal segments run path_phone/path_imei, matching login's phone-then-IMEI order rather
     * than the IMEI-first order used elsewhere.
     */
    @cc.f_2("new_point/logout/path_phone/path_imei")
    Object logout(f_2<? super BaseResponse> continuation);

    @o_2("exchange/EditOrder/{IMEI}/{phone}/{shopId}")
    Object editOrder(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 EditOrderRequest body, f_2<? super BaseResponse> continuation);

    @cc.f_2("exchange/getPopUpForMainPage/path_imei/path_phone/path_shopId")
    Object getPopupForMainPage(f_2<? super GetPopupForMainPageResponse> continuation);

    @o_2("exchange/LoyaltyAssignmentGoods/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyAssignmentGoods(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetLoyaltyAssignmentGoodsRequest body, f_2<? super GetLoyaltyAssignmentGoodsResponse> continuation);

    /**
     * Same path as markMessageRead without the message segment.
     */
    @cc.f_2("exchange/readout/path_imei/path_phone")
    Object getReadMessages(f_2<? super BaseResponse> continuation);

    @o_2("exchange/LoyaltyHistory/{IMEI}/{phone}/{shopId}")
    Object getLoyaltyHistory(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetLoyaltyBonusesHistoryRequest body, f_2<? super GetLoyaltyBonusesHistoryResponse> continuation);

    @o_2("exchange/getRates/{IMEI}/{phone}/{shopCode}")
    Object getRatings(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @cc.a_2 GetRatingsRequest body, f_2<? super RatingResponse> continuation);

    @cc.f_2("exchange/getButtonsForMainAvocado/V4/{IMEI}/{phone}/{shopId}")
    Object getMainAvocadoButtons(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super ButtonsForMainAvocadoResponse> continuation);

    /**
     * code is an int placed into the path after the literal identity segments.
     */
    @cc.f_2("exchange/promotionsForApp/path_imei/path_phone/path_shopId/{code}")
    Object getPromotions(@s_2("code") int code, f_2<? super GetPromotionsForApp> continuation);

    /**
     * withAuto is a primitive boolean, so the query value is always present. makeOrder$default
     * below fills it when a caller omits it.
     */
    @o_2("exchange/createOrder/V2/{IMEI}/{phone}/{shopId}")
    Object createOrder(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @t_2("withAuto") boolean withAuto, @cc.a_2 MakeOrderRequest body, f_2<? super MakeOrderResponse> continuation);

    /**
     * This uses {shopReference} like renameShop and deleteShop, not {shopId}.
     */
    @o_2("exchange/deleteProfile/{IMEI}/{phone}/{shopReference}")
    Object deleteProfile(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopReference") String shopReference, f_2<? super BaseResponse> continuation);

    @cc.f_2("exchange/getPointsForReedem/{IMEI}/{phone}/{shopId}")
    Object getPointsForRedeem(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetPointsForRedeemResponse> continuation);

    @cc.f_2("exchange/getCart/V3/{IMEI}/{phone}/{shopId}")
    Object getCart(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetCartResponse> continuation);

    @o_2("exchange/getSuggests/{IMEI}/{phone}/{shopId}")
    Object getSuggests(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetSuggestsRequest body, f_2<? super GetSuggestsResponse> continuation);

    @o_2("club/getVeldeTraList/{IMEI}/{phone}/{shopId}")
    Object getVeldeTraList(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetVeldeTraListRequest body, f_2<? super GetVeldeTraListResponse> continuation);

    @o_2("exchange/getSocialMedia/{IMEI}/{phone}/{shopId}")
    Object getSocialMedia(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 GetSocialsRequest body, f_2<? super GetSocialsResponse> continuation);

    /**
     * Same path and fixed isOrganization=true as getShopsForRatings, but IMEI and phone are
     * literal segments and only version, OS and model vary.
     */
    @cc.f_2("exchange/shops/path_imei/path_phone?isOrganization=true")
    Object getShopCatalog(@t_2("version") int versionCode, @t_2("OS") String os, @t_2("model") String model, f_2<? super GetShopCatalogResponse> continuation);

    /**
     * isSmartPro=true is fixed in the path. typeOS is the only query value taken from an argument.
     */
    @cc.f_2("new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isSmartPro=true")
    Object verifyRegistrationCode(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @s_2("confirmCode") String confirmCode, @t_2("typeOS") String typeOS, f_2<? super SendRegisterCodeResponse> continuation);

    /**
     * alert is an int and is always sent. title and text are taken as given.
     */
    @cc.f_2("exchange/push/path_imei/path_phone/path_shopId")
    Object sendPush(@t_2("alert") int alert, @t_2("title") String title, @t_2("text") String text, f_2<? super E_2> continuation);

    @o_2("exchange/deleteSearchString/{IMEI}/{phone}/{shopId}")
    Object deleteSearchString(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 DeleteSearchStringRequest body, f_2<? super BaseResponse> continuation);

    @o_2("exchange/productSearchLog/{IMEI}/{phone}/{shopId}")
    Object logSearchQuery(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 LogSearchQueryRequest body, f_2<? super F_2> continuation);

    @o_2("exchange/OrderVehicleList/v3/{IMEI}/{phone}/{shopId}")
    Object getOrderVehicleList(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, @cc.a_2 OrderVehicleListRequest body, f_2<? super OrderVehicleListResponse> continuation);

    @cc.f_2("exchange/availabilityPromocode/{IMEI}/{phone}/{shopId}")
    Object getPromoCodeAvailability(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super GetAvailabilityPromoCodeResponse> continuation);

    @o_2("exchange/getCertificatesList/path_imei/path_phone/path_shopId")
    Object getProductCertificates(@cc.a_2 GetProductCertificatesRequest body, f_2<? super GetProductCertificatesResponse> continuation);

    @o_2("exchange/preloadRate/{IMEI}/{phone}/{shopCode}")
    Object preloadRatings(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @cc.a_2 PreloadRatingsRequest body, f_2<? super RatingResponse> continuation);

    /**
     * Only IMEI and phone are in this path, so no shop segment is sent.
     */
    @o_2("exchange/RequestPartnerContacts/{IMEI}/{phone}")
    Object getPartnerContacts(@s_2("IMEI") String imei, @s_2("phone") String phone, @cc.a_2 GetPartnerContactsRequest body, f_2<? super GetPartnerContactsResponse> continuation);

    /**
     * Uses the same body type as rateProduct and rerateProduct.
     */
    @o_2("exchange/sendIssue/path_imei/path_phone/path_shopId")
    Object sendIssue(@cc.a_2 y_2 body, f_2<? super ReportProblemResponse> continuation);

    @cc.f_2("exchange/OrderList/v6/{IMEI}/{phone}/{shopId}")
    Object getOrderList(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopId") String shopId, f_2<? super OrderListResponse> continuation);

    /**
     * The path is rateProduct's plus a {ratingRef} segment naming the rating to replace.
     */
    @o_2("exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    Object rerateProduct(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopCode") String shopCode, @s_2("ratingRef") String ratingRef, @cc.a_2 y_2 body, f_2<? super SetRatingProductResponse> continuation);

    /**
     * This path names the shop segment {shopRef}, which is different again from shopId, shopCode
     * and shopReference.
     */
    @cc.f_2("exchange/readoutStories/{IMEI}/{phone}/{shopRef}/{storyId}")
    Object markStoryRead(@s_2("IMEI") String imei, @s_2("phone") String phone, @s_2("shopRef") String shopRef, @s_2("storyId") String storyId, f_2<? super BaseResponse> continuation);

    // Default-argument bridge: bit 3 of the mask set means withAuto was omitted and defaults to false.
    static Object makeOrder$default(SweetLifeApi sweetLifeApi, String imei, String phone, String shopId, boolean withAuto, MakeOrderRequest makeOrderRequest, f_2 continuation, int mask, Object handler) {
        // A non-null handler means the call arrived as a super call with defaults, which this
        // bridge cannot forward, so it fails right away instead of ignoring the handler.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeOrder");
        }
        // Only withAuto has a default, so every mask bit except 8 is ignored. For example, mask 8
        // or mask 9 sends withAuto=false whatever was passed, and mask 0 sends the caller's value.
        // The result of createOrder is returned unchanged.
        return sweetLifeApi.createOrder(imei, phone, shopId, (mask & 8) != 0 ? false : withAuto, makeOrderRequest, continuation);
    }
}
