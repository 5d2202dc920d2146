package gb.cydatra.pro.model.api

import okhttp3.ResponseBody
import okhttp3.MultipartBody

import gb.cydatra.pro.data.source.api.request.CheckEditingOrderRequest
import gb.cydatra.pro.data.source.api.request.DeleteOrderRequest
import gb.cydatra.pro.data.source.api.request.DeleteSearchStringRequest
import gb.cydatra.pro.data.source.api.request.EditOrderRequest
import gb.cydatra.pro.data.source.api.request.GetPartnerContactsRequest
import gb.cydatra.pro.data.source.api.request.GetSuggestsRequest
import gb.cydatra.pro.data.source.api.request.LogButtonPressPopupRequest
import gb.cydatra.pro.data.source.api.request.LogSearchQueryRequest
import gb.cydatra.pro.data.source.api.request.OrderDriverRequest
import gb.cydatra.pro.data.source.api.request.OrderHistoryRequest
import gb.cydatra.pro.data.source.api.request.OrderItemsListRequest
import gb.cydatra.pro.data.source.api.request.OrderVehicleListRequest
import gb.cydatra.pro.model.api.request.RatingsRequest
import gb.cydatra.pro.data.source.api.request.RegisterShopRequest
import gb.cydatra.pro.model.api.request.SendNotificationSettingsRequest
import gb.cydatra.pro.data.source.api.request.SendReviewRequest
import gb.cydatra.pro.data.source.api.response.ActionsAfterCreateOrderResponse
import gb.cydatra.pro.data.source.api.response.BadgesResponse
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.CheckEditingOrderResponse
import gb.cydatra.pro.model.api.response.DeleteAccountResponse
import gb.cydatra.pro.model.api.response.DeleteOrderResponse
import gb.cydatra.pro.model.api.response.EditOrderResponse
import gb.cydatra.pro.data.source.api.response.FavoritesResponse
import gb.cydatra.pro.data.source.api.response.GetPartnerContactsResponse
import gb.cydatra.pro.model.api.response.GetFenmeNiaResponse
import gb.cydatra.pro.model.api.response.GetReportListResponse
import gb.cydatra.pro.model.api.response.GetSellerListResponse
import gb.cydatra.pro.model.api.response.GetShopCatalogResponse
import gb.cydatra.pro.data.source.api.response.GetShopResponse
import gb.cydatra.pro.data.source.api.response.GetShopsForRatingsOrderTypeResponse
import gb.cydatra.pro.data.source.api.response.GetStoriesOrganizationsResponse
import gb.cydatra.pro.data.source.api.response.GetSuggestsResponse
import gb.cydatra.pro.data.source.api.response.GetWidgetResponse
import gb.cydatra.pro.model.api.response.LoginResponse
import gb.cydatra.pro.data.source.api.response.OrderDriverResponse
import gb.cydatra.pro.data.source.api.response.OrderItemsListResponse
import gb.cydatra.pro.data.source.api.response.OrderListResponse
import gb.cydatra.pro.data.source.api.response.OrderUnshippedItemsListResponse
import gb.cydatra.pro.data.source.api.response.OrderVehicleListResponse
import gb.cydatra.pro.model.api.response.PopupForMainPageResponse
import gb.cydatra.pro.data.source.api.response.RatingResponse
import gb.cydatra.pro.data.source.api.response.RefreshResponse
import gb.cydatra.pro.data.source.api.response.RegisterShopResponse
import gb.cydatra.pro.model.api.response.RemoveShopResponse
import gb.cydatra.pro.data.source.api.response.ReportProblemResponse
import gb.cydatra.pro.data.source.api.response.SearchHistoryResponse
import gb.cydatra.pro.model.api.response.SendNotificationSettingsResponse
import gb.cydatra.pro.model.api.response.SendRegisterCodeResponse
import gb.cydatra.pro.model.api.response.SendReviewResponse
import gb.cydatra.pro.data.source.api.response.SetRatingProductRequest
import gb.cydatra.pro.data.source.api.response.SetRatingProductResponse
import gb.cydatra.pro.data.source.api.response.SetTokenResponse
import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import gb.cydatra.pro.data.source.api.response.ShipmentDatesResponse
import gb.cydatra.pro.model.api.response.SyncCartResponse
import gb.cydatra.pro.data.source.api.response.UrlsForBrowserResponse
import gb.cydatra.pro.data.source.api.response.UserRatingResponse
import gb.cydatra.pro.model.api.response.VersionMessageResponse
import gb.cydatra.pro.domain.model.ShopRegistrationData

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SwnnApi {

    /**
     * Проверить, разрешено ли редактировать заказ.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @POST("exchange/CheckEditingOrder/{IMEI}/{phone}/{shopId}")
    suspend fun checkEditingOrder(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: CheckEditingOrderRequest
    ): CheckEditingOrderResponse

    /**
     * Проверить, является ли устройство зарегистрированным
     */
    @GET("new_point/login/{phone}/{IMEI}")
    fun checkRegisteredEntity(
        @Path("phone") phone: String,
        @Path("IMEI") imei: String,
        @Query("IMEIFromOldSmart") oldImei: String,
        @Query("version") version: Int,
        @Query("OS") osVersion: String,
        @Query("model") osModel: String,
        @Query("typeOS") osType: String
    ): Single<LoginResponse>

    /**
     * Отметить сторис как просмотренное
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopReference код магазина, к которому привязан пользователь
     * @param storyId код сториса
     */
    @GET("exchange/readoutStories/{IMEI}/{phone}/{shopRef}/{storyId}")
    suspend fun checkStory(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopRef") shopReference: String,
        @Path("storyId") storyId: String
    ): BaseResponse

    /**
     * Удалить всю историю поиска.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @POST("exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}")
    suspend fun clearSearchHistory(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): BaseResponse

    /**
     * Удалить аккаунт
     */
    @POST("exchange/deleteProfile/{IMEI}/{phone}/{shopReference}")
    fun deleteAccount(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopReference") shopReference: String
    ): Single<DeleteAccountResponse>

    /**
     * Удалить заказ
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные заказа
     */
    @POST("exchange/DeleteOrder/{IMEI}/{phone}/{shopId}")
    suspend fun deleteOrder(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: DeleteOrderRequest
    ): DeleteOrderResponse

    /**
     * Удалить оценку товара
     */
    @POST("exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    fun deleteRatingProduct(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Path("ratingRef") ratingReference: String
    ): Single<SetRatingProductResponse>

    /**
     * Удалить строку из истории поиска.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/deleteSearchString/{IMEI}/{phone}/{shopId}")
    suspend fun deleteSearchString(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: DeleteSearchStringRequest
    ): BaseResponse

    /**
     * Изменить заказ
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @POST("exchange/EditOrder/{IMEI}/{phone}/{shopId}")
    suspend fun editOrder(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: EditOrderRequest
    ): EditOrderResponse

    /**
     * Получить список действий после оформления заказа
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{shopId}")
    suspend fun getActionsAfterCreateOrder(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): List<ActionsAfterCreateOrderResponse>

    /**
     * Получить массив url, которые должны открываться в браузере
     * @param imei код устройства
     * @param phone номер телефона пользователя
     */
    @GET("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
    suspend fun getArrayOfUrlsForBrowser(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): UrlsForBrowserResponse
    /**
     * Same endpoint and response as getArrayOfUrlsForBrowser, returned as a Single instead of through a
     * suspend call. The request has only the IMEI and phone path segments, no query and no body.
     * The two declarations must keep the same path, or the two call styles will start reaching
     * different server routes.
     */
    @GET("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
    fun getArrayOfUrlsForBrowserRx(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<UrlsForBrowserResponse>

    /**
     * Получить бейджики
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/getBadges/v4/{IMEI}/{phone}/{shopId}")
    suspend fun getBadges(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): BadgesResponse
    /**
     * Same endpoint and response as getBadges, returned as a Single. The "v4" segment is part of the
     * route itself, not a query parameter. Changing it in one declaration and not the other splits
     * badge loading between two server versions, depending on which call style a caller uses.
     */
    @GET("exchange/getBadges/v4/{IMEI}/{phone}/{shopId}")
    fun getBadgesRx(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): Single<BadgesResponse>

    /**
     * Получить текущую оценку пользователя
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopCode код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
    suspend fun getCurrentUserRating(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body request: RatingsRequest
    ): UserRatingResponse
    /**
     * Same endpoint and body as getCurrentUserRating, returned as a Single. The request is a POST, so
     * the RatingsRequest is serialized as the body, and only the IMEI, phone and shop code go into
     * the path. getRatings and preloadRatings send the same RatingsRequest type to different
     * routes, so the body type alone does not show which endpoint a request was meant for.
     */
    @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
    fun getCurrentUserRatingRX(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body request: RatingsRequest
    ): Single<UserRatingResponse>

    /**
     * Получить данные последней регистрации организации
     */
    @GET("new_point/registered/{IMEI}")
    fun getLastRegistrationData(@Path("IMEI") imei: String): Single<ShopRegistrationData>

    /**
     * Получить данные о водителе заказа
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/OrderDriver/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderDriver(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: OrderDriverRequest
    ): OrderDriverResponse

    /**
     * Получить историю заказов
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/OrderHistory/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderHistory(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: OrderHistoryRequest
    ): OrderListResponse

    /**
     * Получить список наименований заказа
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/OrderItemsList/v4/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderItemsList(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: OrderItemsListRequest
    ): OrderItemsListResponse

    /**
     * Получить список заказов
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/OrderList/v4/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderList(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): OrderListResponse

    /**
     * Получить список неотгруженных товаров
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/OrderUnshippedItemsList/v4/{IMEI}/{number}/{shopId}")
    fun getOrderUnshippedList(
        @Path("IMEI") imei: String,
        @Path("number") phone: String,
        @Path("shopId") shopId: String
    ): Single<OrderUnshippedItemsListResponse>

    /**
     * Получить данные о транспорте
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/OrderVehicleList/v3/{IMEI}/{phone}/{shopId}")
    suspend fun getOrderVehicleList(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: OrderVehicleListRequest
    ): OrderVehicleListResponse

    /**
     * Получить список контактов партнера
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param request данные для запроса
     */
    @POST("exchange/RequestPartnerContacts/{IMEI}/{phone}")
    suspend fun getPartnerContacts(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Body request: GetPartnerContactsRequest
    ): GetPartnerContactsResponse

    /**
     * Получить список персональных сообщений
     */
    @GET("exchange/getMessagesList/{IMEI}/{phone}?adNum")
    fun getFenmeNia(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<GetFenmeNiaResponse>

    /**
     * Получить данные для попапов на главном экране.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/getPopUpForMainPage/{IMEI}/{phone}/{shopId}")
    suspend fun getPopUpForMainPage(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): PopupForMainPageResponse

    /**
     * Получить оценки.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopCode код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/getRates/{IMEI}/{phone}/{shopCode}")
    suspend fun getRatings(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body request: RatingsRequest
    ): RatingResponse

    /**
     * Получить список отчетов
     */
    @GET("exchange/reports/{IMEI}/{phone}")
    fun getReportList(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<GetReportListResponse>

    /**
     * Получить список истории поиска.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/getSearchHistory/{IMEI}/{phone}/{shopId}")
    suspend fun getSearchHistory(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): SearchHistoryResponse

    /**
     * Получить список продавцов
     */
    @GET("exchange/salesmen/v3/{IMEI}/{phone}/{shop}")
    fun getSellerList(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shop") shopReference: String
    ): Single<GetSellerListResponse>

    /**
     * Получить список доступных дат отгрузки.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/getDates/{IMEI}/{phone}/{shopId}")
    suspend fun getShipmentDates(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): ShipmentDatesResponse

    /**
     * Получить данные о магазине
     */
    @GET("exchange/shop/{IMEI}/{phone}/{shopReference}")
    fun getShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopReference") shopReference: String
    ): Single<GetShopResponse>

    /**
     * Получить список магазинов
     */
    @GET("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    suspend fun getShops(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
    ): GetShopCatalogResponse

    /**
     * Получить список магазинов для разнарядки
     */
    @GET("exchange/shops/{IMEI}/{phone}")
    fun getShopsForRatingsOrderType(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<GetShopsForRatingsOrderTypeResponse>
    /**
     * Same request as the suspend getShops: the same path, the fixed isOrganization=true flag and
     * the same GetShopCatalogResponse, but returned as a Single. getShopsForRatingsOrderType calls the
     * same "exchange/shops" path without the flag and parses a different response type. Adding or
     * dropping "?isOrganization=true" therefore changes which of these two calls a request
     * matches.
     */
    @GET("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    fun getShopsRx(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
    ): Single<GetShopCatalogResponse>
    /**
     * Overload of getShopsRx that adds the force and version queries. Retrofit appends them after
     * the fixed flag, so force = true and version = 57 give
     * "exchange/shops/<IMEI>/<phone>?isOrganization=true&force=true&version=57". Because force is
     * a non-null Boolean, it is always sent, and false appears as "force=false" instead of being
     * left out. Kotlin tells the two getShopsRx overloads apart only by their parameter lists, so
     * a third overload with the same types would not compile.
     */
    @GET("exchange/shops/{IMEI}/{phone}?isOrganization=true")
    fun getShopsRx(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Query("force") force: Boolean,
        @Query("version") version: Int
    ): Single<GetShopCatalogResponse>

    /**
     * Получить список сторис организаций
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("exchange/getStoriesOrganizations/V2/{IMEI}/{phone}/{shopId}")
    suspend fun getStoriesOrganizations(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): GetStoriesOrganizationsResponse

    /**
     * Получить список подсказок для поиска.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/getSuggests/{IMEI}/{phone}/{shopId}")
    suspend fun getSuggests(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: GetSuggestsRequest
    ): GetSuggestsResponse

    /**
     * Получить сообщение для версии приложения
     */
    @GET("exchange/getMessage/{IMEI}/{phone}/{version}/{all}")
    fun getVersionMessage(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("version") version: String,
        @Path("all") all: Boolean
    ): Single<VersionMessageResponse>

    /**
     * Получить данные о виджетах.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     */
    @GET("widgets/getWidget/{IMEI}/{phone}/{shopId}")
    suspend fun getWidget(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String
    ): GetWidgetResponse

    /**
     * Получить данные корзины.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param withAutoOrders добавить строки для автозаказов
     */
    @GET("exchange/getCart/{IMEI}/{phone}/{shopId}")
    suspend fun loadCartForShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Query("withAuto") withAutoOrders: Boolean
    ): SyncCartResponse

    /**
     * Логируем нажатие кнопки в попапе
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     * @return статус логирования
     */
    @POST("exchange/logPressButtonPopup/{IMEI}/{phone}/{shopId}")
    suspend fun logPressButtonPopup(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: LogButtonPressPopupRequest
    ): BaseResponse

    /**
     * Логируем поисковый запрос
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/productSearchLog/{IMEI}/{phone}/{shopId}")
    suspend fun logSearchQuery(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Body request: LogSearchQueryRequest
    )

    /**
     * Отвязать устройство от номера телефона
     */
    @GET("new_point/logout/{phone}/{IMEI}")
    fun logout(
        @Path("phone") phone: String,
        @Path("IMEI") imei: String
    ): Single<BaseResponse>

    /**
     * Пометить сообщение прочитанным
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param reference код прочитанного сообщения
     */
    @GET("exchange/readout/{IMEI}/{phone}/{reference}")
    suspend fun markMessageAsRead(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("reference") reference: String
    ): BaseResponse

    /**
     * Предварительно загрузить оценки.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopCode код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/preloadRate/{IMEI}/{phone}/{shopCode}")
    suspend fun preloadRatings(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body request: RatingsRequest
    ): RatingResponse

    /**
     * GET with only the IMEI and phone as path segments, returned as a Single. Unlike the
     * "new_point/login" and "new_point/logout" routes, this one takes IMEI before phone in both
     * the URL and the signature.
     */
    @GET("exchange/refresh/{IMEI}/{phone}")
    fun refresh(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<RefreshResponse>

    /**
     * Регистрация организации из приложения
     */
    @POST("new_point/RegisterLegalEntity")
    fun registerShop(@Body request: RegisterShopRequest): Single<RegisterShopResponse>

    /**
     * Регистрация организации
     */
    @GET("new_point/request/{IMEI}/{phone}/{inn}/{shopCode}/{shopName}?isSmartPro=true")
    fun registerShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("inn") inn: String,
        @Path("shopCode") shopCode: String,
        @Path("shopName") shopName: String,
        @Query("version") applicationVersion: Int,
        @Query("OS") osVersion: String,
        @Query("model") osModel: String,
        @Query("typeOS") osType: String,
        @Query("shopGUID") cdmId: String,
        @Query("partnerCode") partnerCode: Int?
    ): Single<RegisterShopResponse>

    /**
     * Удалить товар из "Избранного".
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param vendorCode код товара
     */
    @GET("exchange/favorites/{IMEI}/{phone}/{vendorCode}?delete")
    suspend fun removeFavoriteGood(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("vendorCode") vendorCode: String
    ): FavoritesResponse

    /**
     * Удалить организацию
     */
    @GET("new_point/delete/{IMEI}/{phone}/{shopReference}")
    fun removeShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopReference") shopReference: String
    ): Single<RemoveShopResponse>

    /**
     * Отправить новое имя организации
     */
    @Headers("Content-Type: text/plain; charset=UTF-8")
    @POST("exchange/rename/{IMEI}/{phone}/{shopReference}")
    fun renameShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopReference") shopReference: String,
        @Body body: String
    ): Single<BaseResponse>

    /**
     * Сообщить о проблеме
     */
    @POST("exchange/sendIssue/{IMEI}/{phone}/{shop}")
    fun reportProblem(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shop") shopReference: String,
        @Body body: MultipartBody
    ): Single<ReportProblemResponse>

    /**
     * Направить запрос на сотрудничество
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param partnerCode код поставщика
     * @return статус запроса
     */
    @GET("exchange/requestForCooperation/{IMEI}/{phone}/{shopId}/{partnerCode}")
    suspend fun requestCooperation(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Path("partnerCode") partnerCode: Int,
    ): BaseResponse

    /**
     * Запросить код заказчика
     * @param phone номер телефона пользователя
     * @param inn ИНН заказчика
     * @param shopName наименование магазина
     */
    @GET("exchange/requestContractorId/{phone}")
    fun requestShopCode(
        @Path("phone") phone: String,
        @Query("ИНН") inn: String,
        @Query("НазваниеМагазина") shopName: String
    ): Single<BaseResponse>

    /**
     * Запросить код заказчика
     * @param phone номер телефона пользователя
     * @param inn ИНН заказчика
     * @param shopName наименование магазина
     * @param shopLink ссылка на магазин
     * @param partnerCode код партнера
     * @param partnerName наименование партнера
     */
    @GET("exchange/requestContractorId/{phone}")
    fun requestShopCode(
        @Path("phone") phone: String,
        @Query("ИНН") inn: String,
        @Query("НазваниеМагазина") shopName: String,
        @Query("СсылкаНаМагазин") shopLink: String,
        @Query("КодПартнера") partnerCode: Int,
        @Query("НаименованиеПартнера") partnerName: String
    ): Single<BaseResponse>

    /**
     * Отправить запрос на создание сообщения
     */
    @GET("develop/CreateMessage/{IMEI}/{phone}")
    fun sendMessage(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<ResponseBody>

    /**
     * Послать уведомление
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param targetShopCode код получателя уведомления
     * @param forceOn значение параметра alert
     * @param title заголовок уведомления
     * @param push текст уведомления
     */
    @GET("exchange/push/{IMEI}/{phone}/{reference}")
    fun sendNotification(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("reference") targetShopCode: String,
        @Query("alert") forceOn: Int,
        @Query("title") title: String,
        @Query("text") push: String
    ): Single<ResponseBody>

    /**
     * Изменить настройки уведомлений пользователя
     */
    @POST("new_point/editAlerts")
    fun sendNotificationSettings(@Body request: SendNotificationSettingsRequest): Single<SendNotificationSettingsResponse>

    /**
     * Отправить регистрационный код организации для подтверждения
     */
    @GET("new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isSmartPro=true")
    fun sendRegisterCode(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Path("confirmCode") confirmCode: String,
        @Query("typeOS") osType: String
    ): Single<SendRegisterCodeResponse>

    /**
     * Отправка отзыва
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopReference код магазина, к которому привязан пользователь
     * @param request данные для запроса
     */
    @POST("exchange/feedback/v3/{IMEI}/{phone}/{shopReference}")
    fun sendReview(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopReference") shopReference: String,
        @Body request: SendReviewRequest
    ): Single<SendReviewResponse>

    /**
     * Отметить товар как "Избранное".
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param vendorCode код товара
     */
    @GET("exchange/favorites/{IMEI}/{phone}/{vendorCode}")
    suspend fun setFavoriteGood(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("vendorCode") vendorCode: String
    ): FavoritesResponse

    /**
     * Отметить полезность оценки.
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopCode код магазина, к которому привязан пользователь
     * @param ratingReference код оценки
     * @param request данные для запроса
     */
    @POST("exchange/setRateHelpfulness/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    fun setRatingHelpfulness(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Path("ratingRef") ratingReference: String,
        @Body request: SetRatingProductRequest
    ): Single<SetRatingProductResponse>

    /**
     * Оценить товар
     */
    @POST("exchange/rateProduct/{IMEI}/{phone}/{shopCode}")
    fun setRatingProduct(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body body: MultipartBody
    ): Single<SetRatingProductResponse>

    /**
     * Зарегистрировать токен пользователя приложения
     * @param platformType тип платформы приложения
     * @param imei код устройства пользователя
     * @param phone номер телефона пользователя
     * @param token токен для отправки push-уведомлений
     * @param model модель устройства пользователя
     * @param osModel версия ОС на устройстве пользователя
     */
    @GET("exchange/setToken/{platformType}/{IMEI}/{phone}/{token}")
    fun setToken(
        @Path("platformType") platformType: String,
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("token") token: String,
        @Query("model") model: String,
        @Query("OS") osModel: String
    ): Single<SetTokenResponse>

    /**
     * Получить ссылку на приложение
     * @param imei код устройства
     * @param phone номер телефона пользователя
     * @param shopId код магазина, к которому привязан пользователь
     * @param from откуда запрошено
     * @return текст сообщения и ссылка
     */
    @GET("exchange/shareApp/{IMEI}/{phone}/{shopId}")
    suspend fun shareApp(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopId") shopId: String,
        @Query("from") from: String
    ): ShareAppResponse
    @GET("exchange/shareApp/{IMEI}/{phone}/{reference}")
    fun shareAppRx(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("reference") shopReference: String,
        @Query("from") from: String
    ): Single<ShareAppResponse>

    /**
     * Изменить оценку товара
     */
    @POST("exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}")
    fun updateRatingProduct(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Path("ratingRef") ratingReference: String,
        @Body body: MultipartBody
    ): Single<SetRatingProductResponse>
}
