/*
 * Gson model whose fields map to Cyrillic JSON keys, plus a converter that builds one from a
 * CartGoods record.
 */
package gb.cydatra.pro.model.pojo

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.database.dbo.CartGoods

data class PromoGoods(
    @SerializedName("Артикул") val code: String,
    @SerializedName("Акционный") val isAction: Boolean,
    @SerializedName("Количество") val count: Float,
    @SerializedName("Цена") val price: Double,
    @SerializedName("ЦенаСоСкидкой") val priceWithSale: Double,
    @SerializedName("СкидкаПоПромокоду") val discount: Double? = null
) {
    companion object {

        /**
         * Copies the cart row's vendor code, count and prices; isAction is true only when sale is
         * above 0.0, so a sale of 0.0 gives false, and discount stays null.
         */
        @JvmStatic
        fun CartGoods.fromCartGoods(): PromoGoods =
            PromoGoods(
                vendorCode,
                sale > 0.0,
                count,
                price,
                priceWithSale
            )
    }
}
