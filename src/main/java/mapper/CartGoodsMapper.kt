package mapper

import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods

/** The goods of a cart row, as far as the row holds them (the reverse of CartGoods.fromGoods). */
object CartGoodsMapper {
    @JvmStatic
    fun toGoods(cartGoods: CartGoods): Goods = Goods().apply {
        id = cartGoods.rawId
        cartId = cartGoods.id
        vendorCode = cartGoods.vendorCode
        shopRef = cartGoods.shopRef
        price = cartGoods.price
        priceWithSale = cartGoods.priceWithSale
        sale = cartGoods.sale
        weight = cartGoods.weight
        this.cartGoods = cartGoods
    }
}
