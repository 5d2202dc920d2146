/*
 * Translates between cart API payloads and domain cart models in both directions. Incoming gifts
 * and cart lines are merged with a separately supplied Product that provides pricing and display
 * data. Outgoing bonuses and products are copied field by field into API shapes.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.request.ProductForSetCartRequest
import gb.cydatra.pro.data.source.api.response.cart.GetCartResponse
import gb.cydatra.pro.domain.model.cart.Bonus
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.goods.Product

/**
 * Only shopId, article, count and name come from the gift, while price and the display fields come
 * from product. So a Bonus later passed through toGift carries the product's price, not the gift's
 * original one.
 */
fun GetCartResponse.Gift.toBonus(product: Product): Bonus =
    Bonus(
        shopId = shopId.orEmpty(),
        article = article.orEmpty(),
        price = product.price,
        count = count ?: 0f,
        name = name.orEmpty(),
        priceWithSale = product.priceWithSale,
        unit = product.unit,
        ratingAverage = product.rating,
        isFrozen = product.isFrozen,
        imageUrl = product.imageUrl,
        goodsId = product.id
    )

/**
 * Appending the flag as text turns article "A1" into "A1false" or "A1true". This keeps the same
 * article bought normally and for bonuses as two distinct entries. editedCount starts out equal to
 * count.
 */
fun GetCartResponse.CartProduct.toCartProduct(product: Product): CartProduct =
    CartProduct(
        article = article.orEmpty(),
        // Identifier combines the article with the bonus flag
        uniqueId = article.orEmpty() + (forBonuses ?: false),
        count = count ?: 0f,
        editedCount = count ?: 0f,
        forBonuses = forBonuses ?: false,
        product = product
    )

fun GetCartResponse.CartProduct.toProductForSetCart(): ProductForSetCart =
    ProductForSetCart(
        article = article.orEmpty(),
        price = price ?: 0.0,
        priceWithSale = priceWithSale ?: 0.0,
        count = count ?: 0f,
        weight = weight ?: 0.0,
        forBonuses = forBonuses ?: false
    )

fun Bonus.toGift(): GetCartResponse.Gift =
    GetCartResponse.Gift(
        shopId = shopId,
        article = article,
        price = price,
        count = count,
        name = name
    )

fun ProductForSetCart.toProductForSetCartRequest(): ProductForSetCartRequest =
    ProductForSetCartRequest(
        article = article,
        price = price,
        priceWithSale = priceWithSale,
        count = count,
        weight = weight,
        forBonuses = forBonuses
    )
