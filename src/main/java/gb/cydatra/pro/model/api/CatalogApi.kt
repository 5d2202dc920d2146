/*
 * Declares the Retrofit endpoints for catalog, cart, order, favorites, barcode and GPS calls. Most
 * paths identify the caller by IMEI, phone and shop code as path segments filled from the matching
 * parameters. Calls return RxJava Single or Observable, except getGoodInfo and
 * loadGoodsAdditional, which suspend and return the parsed body directly or throw. On a non-2xx
 * reply these calls fail with HttpException, which ErrorHandler.processError passes over without a
 * dialog. Some flags are fixed in the URL templates and join the @Query values in one query
 * string.
 */
package gb.cydatra.pro.model.api

import gb.cydatra.pro.model.api.request.BarcodeRequest
import gb.cydatra.pro.data.source.api.request.GoodsInfoRequest
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest
import gb.cydatra.pro.model.api.response.BarcodeResponse
import gb.cydatra.pro.data.source.api.response.FavoritesResponse
import gb.cydatra.pro.data.source.api.response.GetCarLastInfoResponse
import gb.cydatra.pro.model.api.response.GetGoodsAdditionalResponse
import gb.cydatra.pro.data.source.api.response.GoodInfoResponse
import gb.cydatra.pro.model.api.response.MakeOrderResponse
import gb.cydatra.pro.data.source.api.response.ShipmentDatesResponse
import gb.cydatra.pro.model.api.response.SyncCartResponse
import gb.cydatra.pro.model.pojo.CartGoodsForSending
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {
    @POST("exchange/getItemInfo/{IMEI}/{phone}/{shopCode}/{section}")
    suspend fun getGoodInfo(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?,
        @Path("section") section: String,
        @Body request: GoodsInfoRequest
    ): GoodInfoResponse

    @GET("exchange/getCatalog/{IMEI}/{phone}/{shopCode}?AddHit=true&multilevelCatalogAvailable=true&optimized=true")
    fun syncCatalogForShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Query("version") version: Int
    ): Single<ResponseBody>

    /**
     * withAuto is sent as the text true or false.
     */
    @GET("exchange/getCart/{IMEI}/{phone}/{shopCode}")
    fun loadCartForShop(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?,
        @Query("withAuto") withAuto: Boolean
    ): Single<SyncCartResponse>

    /**
     * Sends only the given goods; both this and the full-update variant decode the reply as
     * SyncCartResponse, the same type loadCartForShop returns.
     */
    @POST("exchange/setCart/{IMEI}/{phone}/{shopCode}")
    fun sendModifiedCartGoods(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?,
        @Query("withAuto") withAuto: Boolean,
        @Body goods: List<CartGoodsForSending>
    ): Single<SyncCartResponse>

    /**
     * Differs from sendModifiedCartGoods only by the fixed fullUpdate=true query flag.
     */
    @POST("exchange/setCart/{IMEI}/{phone}/{shopCode}?fullUpdate=true")
    fun sendModifiedCartGoodsFullUpdate(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?,
        @Query("withAuto") withAuto: Boolean,
        @Body goods: List<CartGoodsForSending>
    ): Single<SyncCartResponse>

    @POST("exchange/createOrder/{IMEI}/{phone}/{shopCode}")
    fun makeOrder(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?,
        @Query("withAuto") withAuto: Boolean,
        @Body request: MakeOrderRequest
    ): Single<MakeOrderResponse>

    /**
     * A GET whose reply is delivered as a plain String rather than a response object.
     */
    @GET("exchange/requestForAutoorder/{IMEI}/{phone}/{shopCode}")
    fun enableAutoOrder(
        @Path("IMEI") imei: String?,
        @Path("phone") phone: String?,
        @Path("shopCode") shopCode: String?
    ): Single<String>

    @GET("exchange/getDates/{IMEI}/{phone}/{shopCode}")
    fun loadShippingDate(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String
    ): Single<ShipmentDatesResponse>

    /**
     * Keyed by an integer partner code in place of the shop code; like syncCatalogForShop it
     * yields an unparsed ResponseBody.
     */
    @GET("exchange/demoCatalog/{IMEI}/{phone}/{partnerCode}?optimized=true")
    fun syncDemoCatalogForShop(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("partnerCode") partnerCode: Int
    ): Single<ResponseBody>

    /**
     * The three favorites calls share one path and FavoritesResponse: with the vendor code segment
     * the request targets one good, without it favorites are listed, and the valueless delete
     * query key selects removal.
     */
    @GET("exchange/favorites/{IMEI}/{phone}/{vendorCode}")
    fun setFavoriteGood(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("vendorCode") vendorCode: String
    ): Single<FavoritesResponse>

    @GET("exchange/favorites/{IMEI}/{phone}")
    fun getFavoriteGoods(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String
    ): Single<FavoritesResponse>

    @GET("exchange/favorites/{IMEI}/{phone}/{vendorCode}?delete")
    fun removeFavoriteGood(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("vendorCode") vendorCode: String
    ): Single<FavoritesResponse>

    /**
     * The shop is chosen by path segments, while the barcode data travels in the request body.
     */
    @POST("exchange/searchByBarcode/{IMEI}/{phone}/{shopCode}")
    fun getVendorCodesByBarcode(
        @Path("IMEI") imei: String,
        @Path("phone") phone: String,
        @Path("shopCode") shopCode: String,
        @Body request: BarcodeRequest
    ): Single<BarcodeResponse>

    /**
     * Uses the gps prefix instead of exchange and returns an Observable; with Retrofit's RxJava
     * adapter one HTTP call emits a single item and then completes.
     */
    @GET("gps/getCoordinates/{carReference}")
    fun getCoordinates(
        @Path("carReference") carReference: String
    ): Observable<GetCarLastInfoResponse>

    /**
     * The store id is sent under the query key in STORE_ID_REQUEST_PARAM, e.g. storeId=42; no
     * IMEI, phone or shop segments are sent.
     */
    @POST("exchange/getPhotosOfProduct")
    suspend fun loadGoodsAdditional(
        @Query(STORE_ID_REQUEST_PARAM) storeId: String,
        @Body request: GoodsInfoRequest
    ): GetGoodsAdditionalResponse

    /**
     * Query key names kept as constants so annotations and callers share one spelling; only
     * STORE_ID_REQUEST_PARAM is referenced inside this interface.
     */
    companion object {
        const val STORE_ID_REQUEST_PARAM = "storeId"
        const val GROUP_PHOTO_TYPE = "groupPhotoType"
        const val PHONE_NUMBER_REQUEST_PARAM = "number"
    }
}
