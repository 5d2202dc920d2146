/*
 * Declares the user's shops: synchronous reads and setters of the current shop sit next to
 * suspending loads, lookups, renames and deletions.
 */
package repository

import gb.cydatra.pro.domain.model.FontFixingInfo
import gb.cydatra.pro.domain.model.shop.PartnerWithShops
import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.flow.StateFlow

/**
 * The shops of the user and the current one. Kotlin, as keepShopsDuring takes a suspending block,
 * which a Java interface can't declare.
 */
interface ShopApi {
    /**
     * A StateFlow, so a collector gets the current value at once and then each later one; that
     * value may be null.
     */
    fun getShopFlow(): StateFlow<Shop?>

    fun getFontFixingInfo(): FontFixingInfo

    fun getShop(): Shop?

    fun getCurrentShopId(): String

    fun isDemoOrNoShop(): Boolean

    /**
     * deleteShop and renameShop both give back a String result.
     */
    suspend fun deleteShop(shopId: String): String

    suspend fun loadCurrentShop()

    suspend fun getCurrentShopEmail(): String

    suspend fun getPartnersWithShops(): List<PartnerWithShops>

    /**
     * Looks a shop up by an Int partner code and a demo flag; the result may be null.
     */
    suspend fun getShopByPartnerCode(partnerCode: Int, demo: Boolean): Shop?

    suspend fun getShopEmail(shopId: String?): String

    suspend fun loadShops()

    suspend fun getShops(): List<Shop>

    suspend fun renameShop(shopId: String, name: String): String

    suspend fun keepShopsDuring(block: suspend () -> Unit)

    /**
     * The shop can be chosen by Int code, by object or by id; setShop accepts null.
     */
    fun setShopByCode(code: Int)

    fun setShop(shop: Shop?)

    fun setShopById(shopId: String)

    suspend fun setFontFixingEnabled(enabled: Boolean)
}
