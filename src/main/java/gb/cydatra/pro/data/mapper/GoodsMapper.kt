/*
 * Copies an ORMLite goods row field by field into a Product, putting empty strings in place of the
 * missing text fields it reads and 0f in place of a missing cart count, and turns the tag row into
 * a Tag through toTag.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.database.dbo.Goods
import gb.cydatra.pro.data.source.database.dbo.TagEntity
import gb.cydatra.pro.domain.model.Tag
import gb.cydatra.pro.domain.model.goods.Product
import java.util.Date

/** The ORMLite goods rows (DatabaseRepository) as the domain's products. */
object GoodsMapper {

    /**
     * Only an actionEndDate above 0 becomes a Date, read as epoch milliseconds, so 0 or a negative
     * value gives a null end date.
     */
    @JvmStatic
    fun toProduct(goods: Goods) = Product(
        name = goods.name ?: "",
        article = goods.article ?: "",
        id = goods.id ?: "",
        imageUrl = goods.imageUrl ?: "",
        price = goods.price,
        priceWithSale = goods.priceWithSale,
        sale = goods.sale,
        countInPlace = goods.countInPlace,
        bonusPrice = goods.bonusPrice,
        countInCart = goods.countInCart ?: 0f,
        unit = goods.unit ?: "",
        weight = goods.weight,
        actionEndDate = goods.actionEndDate.takeIf { it > 0 }?.let { Date(it) },
        quantum = goods.quantum,
        bestseller = goods.isBestseller,
        isNew = goods.isNew,
        isFavorite = goods.isFavorite,
        maxCount = goods.maxCount,
        rating = goods.ratingAverage,
        ratingsCount = goods.ratingsCount,
        promotionDesc = goods.promotionDesc,
        showDiscountInRub = goods.isShowDiscountInRub,
        tag = toTag(goods.tagEntity),
        isFrozen = goods.isFrozen,
        expireInDays = goods.expireIn ?: ""
    )

    /**
     * A null row gives a null tag; otherwise missing text fields become empty strings and border
     * is copied as it is.
     */
    @JvmStatic
    fun toTag(tag: TagEntity?) = tag?.let {
        Tag(it.tagText ?: "", it.borderColor ?: "", it.textColor ?: "", it.iconUrl ?: "", it.border)
    }
}
