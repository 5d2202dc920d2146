/*
 * Bundles thirteen lists of catalog records into one immutable value, so they can be passed or
 * returned together rather than as separate results. Every list is required and none may be null,
 * so an absent part of the catalog has to be given as an empty list.
 */
package gb.cydatra.pro.data.source.database.pojo

import gb.cydatra.pro.data.source.database.entity.ActionEntity
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity
import gb.cydatra.pro.data.source.database.entity.CountryEntity
import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity
import gb.cydatra.pro.data.source.database.entity.SettingsEntity
import gb.cydatra.pro.data.source.database.entity.TagEntity

/**
 * Data-class equality compares all thirteen lists, and a standard list compares element by element
 * in order, so two instances are equal only when every list holds equal entries in the same order.
 * The garlaLor list holds FavoriteBrandEntity records.
 */
data class CatalogMapped(
    val products: List<ProductEntity>,
    val productGroups: List<ProductGroupEntity>,
    val manufacturers: List<ManufacturerEntity>,
    val brands: List<BrandEntity>,
    val groups: List<GroupEntity>,
    val countries: List<CountryEntity>,
    val tags: List<TagEntity>,
    val promoProducts: List<PromoProductEntity>,
    val actions: List<ActionEntity>,
    val garlaLor: List<FavoriteBrandEntity>,
    val productCategories: List<ProductCategoryEntity>,
    val categoryGroups: List<CategoryGroupEntity>,
    val settings: List<SettingsEntity>
)
