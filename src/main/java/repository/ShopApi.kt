package repository

import gb.cydatra.pro.domain.model.FontFixingInfo
import gb.cydatra.pro.domain.model.shop.PartnerWithShops
import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.flow.StateFlow

/**
 * The shops of the user and the current one. Kotlin, as selectShop takes a suspending block,
 * which a Java interface can't declare.
 */
interface ShopApi {
    fun getShopsFlow(): StateFlow<Shop?>

    fun getFontFixingInfo(): FontFixingInfo

    fun getShop(): Shop?

    fun getShopName(): String

    fun isShopSelected(): Boolean

    suspend fun checkShop(code: String): String

    suspend fun clearShop()

    suspend fun fetchShop(): String

    suspend fun getPartnersWithShops(): List<PartnerWithShops>

    suspend fun getShopByPartnerCode(partnerCode: Int, refresh: Boolean): Shop?

    suspend fun loadShopByCode(code: String?): String

    suspend fun loadShops()

    suspend fun refreshShops(): List<Shop>

    suspend fun registerShop(name: String, address: String): String

    suspend fun selectShop(onSelected: suspend () -> Unit)

    fun setPartnerCode(partnerCode: Int)

    fun setShop(shop: Shop?)

    fun saveShopCode(code: String)

    suspend fun updateNotifications(enabled: Boolean)
}
