/*
 * Holds one shop record from the login reply, read through getters over private fields.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("КодТТ")
    private val shopCode: String,
    @SerializedName("Наименование")
    private val shopName: String,
    @SerializedName("ИНН")
    private val inn: String,
    @SerializedName("guidМагазина")
    private val shopRef: String,
    @SerializedName("ЕстьРегистрация")
    private val haveShops: Boolean?
) {
    /**
     * Only this flag is nullable. The string fields are typed non-null, yet Gson fills them
     * without calling the constructor, so a missing key still leaves them null.
     */
    fun getHaveShops(): Boolean? {
        return haveShops
    }

    fun getInn(): String {
        return inn
    }

    fun getShopCode(): String {
        return shopCode
    }

    fun getShopName(): String {
        return shopName
    }

    fun getShopRef(): String {
        return shopRef
    }
}
