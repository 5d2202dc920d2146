package app.catalog.mapper

import amount.toDoubleOrZero
import amount.toFloatOrZero
import amount.toIntOrZero
import app.date.parseDay
import gb.cydatra.pro.data.source.api.response.ProductResponse
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.ProductWithTag
import gb.cydatra.pro.domain.model.goods.Product

/**
 * The tag is mapped only when the row has one, so a product without a tag gets a null tag rather
 * than an empty one.
 */
fun ProductWithTag.toDomain(): Product {
    val productEntity = product

    // countInPlace, quantum, maxCount and rating go through toFloatOrZero, and bonusPrice and
    // ratingsCount through toIntOrZero, again on the way out. expireInDays is handed over as text
    // via toString, so 3 becomes "3".
    return Product(
        name = productEntity.name,
        article = productEntity.article,
        id = productEntity.id,
        imageUrl = productEntity.imageUrl,
        price = productEntity.price,
        priceWithSale = productEntity.priceWithSale,
        sale = productEntity.sale,
        countInPlace = productEntity.countInPlace.toFloatOrZero(),
        bonusPrice = productEntity.bonusPrice.toIntOrZero(),
        unit = productEntity.unit,
        weight = productEntity.weight,
        actionEndDate = productEntity.actionEndDate,
        quantum = productEntity.quantum.toFloatOrZero(),
        bestseller = productEntity.isBestseller,
        isNew = productEntity.isNew,
        isFavorite = productEntity.isFavorite,
        maxCount = productEntity.maxCount.toFloatOrZero(),
        rating = productEntity.rating.toFloatOrZero(),
        ratingsCount = productEntity.ratingsCount.toIntOrZero(),
        promotionDesc = productEntity.promotionDesc,
        showDiscountInRub = productEntity.showDiscountInRub,
        tag = tag?.toDomain(),
        isFrozen = productEntity.isFrozen,
        expireInDays = productEntity.expireInDays.toString()
    )
}

/**
 * id is shopId and article joined by a colon, e.g. "7:A12". PromoProductEntity.productId uses the
 * same shape. A null article gives "7:", which every such product in that shop shares.
 */
fun ProductResponse.toEntity(
    shopId: String,
    tagCode: Int?
): ProductEntity {
    // sale is stored rather than derived later, e.g. price 100.0 and priceWithSale 85.0 give 15.0.
    // The manufacturer, brand, country and tag keys use the "shopId:code" shape and stay
    // null when their source is null.
    return ProductEntity(
        id = shopId + ":" + (article ?: ""),
        shopId = shopId,
        name = name ?: "",
        article = article ?: "",
        imageUrl = photoUrl ?: "",
        price = price.toDoubleOrZero(),
        priceWithSale = priceWithSale.toDoubleOrZero(),
        sale = price.toDoubleOrZero() - priceWithSale.toDoubleOrZero(),
        countInPlace = amountInPackage.toFloatOrZero(),
        bonusPrice = bonusPrice.toIntOrZero(),
        unit = unit ?: "",
        weight = weight.toDoubleOrZero(),
        actionEndDate = actionEndDate?.parseDay(),
        quantum = quantum.toFloatOrZero(),
        isBestseller = isBestseller ?: false,
        isNew = isNew ?: false,
        isFavorite = isFavorite ?: false,
        historyDate = historyDate?.parseDay(),
        noveltyDate = noveltyDate?.parseDay(),
        popularity = popularity.toIntOrZero(),
        maxCount = maxCount.toFloatOrZero(),
        rating = rating.toFloatOrZero(),
        ratingsCount = reviewsCount.toIntOrZero(),
        manufacturer = manufacturer,
        brand = brand,
        country = country,
        manufacturerId = manufacturer?.let { "$shopId:${it.toInt()}" },
        brandId = brand?.let { "$shopId:${it.toInt()}" },
        countryId = country?.let { "$shopId:${it.toInt()}" },
        tagId = tagCode?.let { "$shopId:$it" },
        isFrozen = isFrozen ?: false,
        expireInDays = expireInDays.toIntOrZero()
    )
}
