/*
 * Holds the catalog payload as twelve lists of response records, one per kind of entity, and sits
 * inside a catalog response as its data.
 */
package gb.cydatra.pro.data.source.api.response

/**
 * Every property defaults to an empty list, so an instance built without arguments has no null
 * lists. With no serialized-name annotations, Gson matches JSON keys to these property names.
 */
data class CatalogData(
    var productList: List<ProductResponse> = emptyList(),
    var manufacturerList: List<ManufacturerResponse> = emptyList(),
    var brandList: List<BrandResponse> = emptyList(),
    var groupList: List<GroupResponse> = emptyList(),
    var countryList: List<CountryResponse> = emptyList(),
    var tagList: List<TagResponse> = emptyList(),
    var promoProductsList: List<PromoProductResponse> = emptyList(),
    var actionList: List<ActionResponse> = emptyList(),
    var productCategoryList: List<ProductCategoryResponse> = emptyList(),
    var categoryGroupList: List<CategoryGroupResponse> = emptyList(),
    var garlaLorList: List<FavoriteBrandResponse> = emptyList(),
    var settingsList: List<SettingsResponse> = emptyList()
)
