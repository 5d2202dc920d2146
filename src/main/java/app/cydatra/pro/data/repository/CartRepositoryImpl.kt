/*
 * Keeps the shopping cart in step with the server and publishes it as a StateFlow of CartModel.
 * Each network call runs on dispatcherIo with the device install id, the user phone and a shop id.
 * A failed response becomes an API exception. A successful one goes through groupCartTables, which
 * splits it into product rows and gift rows, and then through buildCartModel, which joins those
 * rows with locally stored products and adds up the totals. syncCartOnAppScope first sends back
 * zero counts for rows it cannot show, and its retries share one counter with the removal loop.
 */
package app.cydatra.pro.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toBonus
import gb.cydatra.pro.data.mapper.toCartProduct
import gb.cydatra.pro.data.mapper.toGift
import gb.cydatra.pro.data.mapper.toProductForSetCart
import gb.cydatra.pro.data.mapper.toProductForSetCartRequest
import gb.cydatra.pro.data.mapper.toPromoCodeGift
import gb.cydatra.pro.data.source.api.request.promocode.ApplyPromoCodeRequest
import gb.cydatra.pro.data.source.api.response.promocode.ApplyPromoCodeResponse
import gb.cydatra.pro.data.source.api.response.promocode.GetAvailabilityPromoCodeResponse
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.cart.Bonus
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.cart.PromoCodeApply
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.data.source.api.response.cart.GetCartResponse as CartResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.catalog.mapper.toDomain
import app.api.SweetLifeApi
import reporting.ErrorReporter
import repository.AppInfo
import repository.CartApi
import repository.ShopApi
import repository.UserApi

class CartRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationIoScope: CoroutineScope,
    private val api: SweetLifeApi,
    private val db: AppDatabase,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val shopRepository: ShopApi
) : CartApi {

    companion object {
        /**
         * Runtime types that Gson needs to read each raw row of the two named tables into
         * CartResponse.CartProduct or CartResponse.Gift in groupCartTables.
         */
        private val DATA_TABLE_CART_PRODUCT_TYPE = object : TypeToken<CartResponse.CartProduct>() {}.type
        private val DATA_TABLE_GIFT_TYPE = object : TypeToken<CartResponse.Gift>() {}.type
    }

    /**
     * Holds the current cart. It starts empty, and each emit replaces the whole model; nothing
     * changes it in place.
     */
    private val state = MutableStateFlow(CartModel.empty)
    override fun getCartFlow() = state.asStateFlow()

    /**
     * Counts consecutive failures, both in syncCart relaunches and in the removal loop of
     * emitCartFromResponse. It is guarded by retryLock, and only a successful getCart in syncCart
     * resets it to zero.
     */
    private var retryCount = 0
    private val retryLock = Any()

    /**
     * Returns at once. Errors inside go to CartCoroutineErrorHandler instead of reaching the
     * caller.
     */
    override fun syncCartOnAppScope(shopId: String, isDemo: Boolean) {
        applicationIoScope.launch(CartCoroutineErrorHandler()) {
            syncCart(shopId, isDemo)
        }
    }

    private suspend fun syncCart(shopId: String, isDemo: Boolean) {
        // In demo mode the server is never called; the cart just becomes empty.
        if (isDemo) {
            clearLocalCart()
        } else {
            val response = withContext(dispatcherIo) {
                api.getCart(readDeviceId(), readPhone(), shopId)
            }
            if (!response.isSuccess) {
                // Because of the pre-increment, consecutive failures 1, 2 and 3 relaunch and the
                // fourth stops. Each relaunch is a new coroutine, so this call ends without
                // emitting.
                val shouldRetry = synchronized(retryLock) { ++retryCount <= 3 }
                if (shouldRetry) {
                    syncCartOnAppScope(shopId, false)
                }
            } else {
                synchronized(retryLock) { retryCount = 0 }
                emitCartFromResponse(response, shopId)
            }
        }
    }

    override suspend fun getPromoCodeAvailability(): Boolean {
        val response = withContext(dispatcherIo) {
            api.getPromoCodeAvailability(readDeviceId(), readPhone(), readShopId())
        }
        // A successful response with no data counts as unavailable.
        return if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        } else {
            (response as GetAvailabilityPromoCodeResponse).data?.isAvailable ?: false
        }
    }

    override suspend fun loadCart() {
        val response = withContext(dispatcherIo) {
            api.getCart(readDeviceId(), readPhone(), readShopId())
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }
        // Unlike syncCart, this throws on failure and sends no removals; rows that have no local
        // product are simply skipped by buildCartModel.
        val cartModel = parseCartResponse(response, readShopId())
        state.emit(cartModel)
    }

    override suspend fun applyPromoCode(promoCode: String, withdrawBonuses: Int): PromoCodeApply {
        val response = withContext(dispatcherIo) {
            api.applyPromoCode(
                imei = readDeviceId(),
                phone = readPhone(),
                shopId = readShopId(),
                body = ApplyPromoCodeRequest(promoCode, withdrawBonuses)
            )
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }
        val applyPromoCodeResponse = response as ApplyPromoCodeResponse
        val cart = applyPromoCodeResponse.cart?.goods ?: emptyList()
        // Gifts come from the cart already in state, turned back into response rows so that
        // buildCartModel counts them again next to the new goods.
        val gifts = (state.value.bonusList).map { it.toGift() }
        // The rebuilt cart is only returned inside PromoCodeApply; it is not emitted to state.
        val cartModel = buildCartModel(shopId = readShopId(), cart = cart, gifts = gifts)
        val promoCodeId = applyPromoCodeResponse.promoCodeId ?: ""
        val message = applyPromoCodeResponse.message
        val gift = applyPromoCodeResponse.cart?.gift?.let {
            it.toPromoCodeGift()
        }
        return PromoCodeApply(
            id = promoCodeId,
            message = message,
            gift = gift,
            cartModel = cartModel
        )
    }

    override suspend fun setCart(items: List<ProductForSetCart>) {
        // Sends the given items as they are; the cart that the server returns replaces state.
        syncCartInternal(shopId = readShopId(), data = items)
    }

    override suspend fun clearLocalCart() {
        state.emit(CartModel.empty)
    }

    override suspend fun removeItems(items: List<ProductForSetCart>) {
        // Same request as setCart, but with the clearCart flag set.
        syncCartInternal(shopId = readShopId(), data = items, clearCart = true)
    }

    private suspend fun parseCartResponse(cartResponse: CartResponse, shopId: String): CartModel {
        val dataTables = groupCartTables(cartResponse)
        // If an entry is missing or has another type, an empty list is used.
        val cartProductList = dataTables["Корзина"] as? List<CartResponse.CartProduct> ?: emptyList()
        val giftList = dataTables["Подарки"] as? List<CartResponse.Gift> ?: emptyList()
        return buildCartModel(
            shopId = shopId,
            cart = cartProductList,
            gifts = giftList
        )
    }

    /**
     * Only the two table names below are read, and any other table is ignored. If a name appears
     * twice, the later table wins. Both keys are always in the result, even when empty.
     */
    private fun groupCartTables(response: CartResponse): Map<String, List<Any>> {
        var cart = emptyList<Any>()
        var gifts = emptyList<Any>()
        for (table in response.data) {
            when (table.tableName) {
                "Корзина" -> {
                    cart = table.items?.map { row ->
                        Gson().fromJson<CartResponse.CartProduct>(row, DATA_TABLE_CART_PRODUCT_TYPE)
                    } ?: emptyList()
                }
                "Подарки" -> {
                    gifts = table.items?.map { row ->
                        Gson().fromJson<CartResponse.Gift>(row, DATA_TABLE_GIFT_TYPE)
                    } ?: emptyList()
                }
            }
        }

        return mapOf(
            "Корзина" to cart,
            "Подарки" to gifts,
        )
    }

    /**
     * Runs on dispatcherIo. The shop lookup starts in parallel through async and is awaited only
     * when the model is built; a missing shop or partner gives 0.
     */
    private suspend fun buildCartModel(
        shopId: String,
        cart: List<CartResponse.CartProduct>,
        gifts: List<CartResponse.Gift>
    ): CartModel = withContext(dispatcherIo) {

        val items = mutableListOf<CartProduct>()
        val bonuses = mutableListOf<Bonus>()
        var itemsWeight = 0.0
        var itemsPriceWithSale = 0.0
        var itemsSalePrice = 0.0
        var bonusesCount = 0f
        val dictionaryProductName = mutableSetOf<String>()

        val significantEconomyPercentDef = async {
            val shop = db.shopDao().getShop(shopId)
            shop?.partner?.significantEconomyPercent ?: 0
        }

        // A row without an article, or without a locally stored product, is dropped without
        // notice, so it shows up in neither the lists nor the totals.
        for (item in cart) {
            val article = item.article?.takeIf { it.isNotEmpty() } ?: continue
            val product = db.productDao().getProduct(article, shopId)?.let {
                it.toDomain()
            } ?: continue
            val cartProduct = item.toCartProduct(product)
            items.add(cartProduct)
            dictionaryProductName.add(article)
            // Weight counts every product, including those paid for with bonuses.
            itemsWeight += product.weight * cartProduct.count.toDouble()
            val promoCodeDiscountSum = item.promoDiscount ?: 0.0
            // Rows paid with bonuses add nothing to price or saving. Example: priceWithSale 100,
            // sale 20, promoDiscount 10, count 2 adds 180 to the price and 60 to the saving.
            if (!cartProduct.forBonuses) {
                itemsPriceWithSale += (product.priceWithSale - promoCodeDiscountSum) * cartProduct.count.toDouble()
                itemsSalePrice += (product.sale + promoCodeDiscountSum) * cartProduct.count.toDouble()
            }
        }

        // Gifts add to the weight and the bonus count. Their price goes into the saving total, not
        // the price.
        for (gift in gifts) {
            val article = gift.article?.takeIf { it.isNotEmpty() } ?: continue
            val product = db.productDao().getProduct(article, shopId)?.let {
                it.toDomain()
            } ?: continue
            val bonus = gift.toBonus(product)
            bonuses.add(bonus)
            dictionaryProductName.add(article)
            bonusesCount += bonus.count.toFloat()
            itemsWeight += product.weight * bonus.count.toDouble()
            itemsSalePrice += bonus.priceWithSale * bonus.count.toDouble()
        }
        // This only reports repeated uniqueId values; the cart is still built with them.
        checkDuplicates(items, cart)

        // The count of distinct articles spans goods and gifts, so one article that is both a
        // product and a gift counts once.
        CartModel(
            items,
            bonuses,
            itemsPriceWithSale,
            dictionaryProductName.size,
            itemsWeight,
            itemsSalePrice,
            bonusesCount,
            significantEconomyPercentDef.await()
        )
    }

    /**
     * Used only by syncCart. State gets a new cart either from the removal request or from this
     * response.
     */
    private suspend fun emitCartFromResponse(response: CartResponse, shopId: String) {
        val dataTables = groupCartTables(response)
        // Products that are missing locally, or bonus products without a bonus price, are sent back with a zero count
        val productsToRemove = ArrayList<ProductForSetCart>()
        val cartProducts = dataTables["Корзина"] as? List<CartResponse.CartProduct>
        if (cartProducts != null) {
            for (item in cartProducts) {
                val article = item.article?.takeIf { it.isNotEmpty() } ?: continue
                val product = db.productDao().getProduct(article, shopId)?.let {
                    it.toDomain()
                }
                // Since && binds before ||, a row is removed when it has no local product, or when
                // it is paid with bonuses and its bonusPrice is zero or less.
                if (product == null || item.forBonuses == true && product.bonusPrice <= 0) {
                    productsToRemove.add(item.toProductForSetCart().copy(count = 0f))
                }
            }
        }
        // After the removal is sent, syncCartInternal has already emitted the server's updated
        // cart, so the return skips building a cart from this older response.
        if (productsToRemove.isNotEmpty()) {
            // Repeats the update until it succeeds; gives up once retryCount exceeds 3
            var isSent = false
            while (!isSent) {
                runCatching {
                    syncCartInternal(shopId, productsToRemove)
                    isSent = true
                }.exceptionOrNull()?.let {
                    // Shares the counter with syncCart, so earlier getCart failures leave fewer
                    // tries here. The rethrown error ends the launched coroutine and reaches
                    // CartCoroutineErrorHandler.
                    if (synchronized(retryLock) { ++retryCount } > 3) throw it
                }
            }
            return
        }
        val cartProductList = dataTables["Корзина"] as? List<CartResponse.CartProduct> ?: emptyList()
        val giftList = dataTables["Подарки"] as? List<CartResponse.Gift> ?: emptyList()
        state.emit(buildCartModel(shopId, cartProductList, giftList))
    }

    private suspend fun syncCartInternal(
        shopId: String,
        data: List<ProductForSetCart>,
        clearCart: Boolean = false
    ) {
        // clearCart is sent as true or null, never as false.
        val response = withContext(dispatcherIo) {
            api.setCart(
                imei = readDeviceId(),
                phone = readPhone(),
                shopId = shopId,
                clearCart = if (clearCart) true else null,
                body = data.map { it.toProductForSetCartRequest() }
            )
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }
        // The reply to setCart is parsed like a getCart response, so the cart returned replaces
        // state.
        state.emit(parseCartResponse(response, shopId))
    }

    /**
     * These read the install id, phone and current shop on every call, so the next request picks
     * up any change.
     */
    private fun readDeviceId(): String = deviceRepository.installId
    private fun readPhone(): String = userRepository.phone
    private fun readShopId(): String = shopRepository.getCurrentShopId()

    private fun checkDuplicates(
        items: List<CartProduct>,
        cartProductList: List<CartResponse.CartProduct>
    ) {
        val seen = HashSet<String>()
        val duplicates = ArrayList<CartProduct>()
        for (item in items) {
            // seen.add returns false for a repeat, so an id that appears three times adds two
            // entries to duplicates.
            if (!seen.add(item.uniqueId)) {
                duplicates.add(item)
            }
        }
        if (duplicates.isNotEmpty()) {
            val message = "SMART-612: CartRepository(processCartResponse) повторяющиеся товары: ${duplicates.joinToString()}. " +
                          "Весь список(как приходит с бэка): ${cartProductList.joinToString()}"
            // Wrapped in an exception only so it can be logged; nothing is thrown.
            val exception = SwnnApiException(message)
            ErrorReporter.instance.logError(exception)
        }
    }

    /**
     * Passed to each syncCartOnAppScope launch, relaunches included; it logs the exceptions handed
     * to it through ErrorLogger.
     */
    private class CartCoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception)
        }
    }
}
