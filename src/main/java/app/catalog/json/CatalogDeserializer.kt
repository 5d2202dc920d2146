/*
 * Turns a catalog server reply into a CatalogResponse by reading the top-level status fields and
 * then walking the "Data" array of named tables. Each table object carries a "TableName". Names
 * registered in init are routed by dispatchTable to the shared deserializeTableData helper with
 * the matching element class. The resulting list is written into one field of response.data
 * through an apply* setter. All tables of one reply fill the same CatalogResponse made by
 * createResponse, and tables with unregistered names are skipped, so their fields keep whatever
 * CatalogData starts with.
 */
package app.catalog.json

import gb.cydatra.pro.data.source.api.response.ActionResponse
import gb.cydatra.pro.data.source.api.response.BrandResponse
import gb.cydatra.pro.data.source.api.response.CatalogData
import gb.cydatra.pro.data.source.api.response.CatalogResponse
import gb.cydatra.pro.data.source.api.response.CategoryGroupResponse
import gb.cydatra.pro.data.source.api.response.CountryResponse
import gb.cydatra.pro.data.source.api.response.FavoriteBrandResponse
import gb.cydatra.pro.data.source.api.response.GroupResponse
import gb.cydatra.pro.data.source.api.response.ManufacturerResponse
import gb.cydatra.pro.data.source.api.response.ProductCategoryResponse
import gb.cydatra.pro.data.source.api.response.ProductResponse
import gb.cydatra.pro.data.source.api.response.PromoProductResponse
import gb.cydatra.pro.data.source.api.response.SettingsResponse
import gb.cydatra.pro.data.source.api.response.TagResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * Парсер  ответа от сервер (JSON)
 *
 * */

class CatalogDeserializer : TableDeserializer() {

    /**
     * Each apply* setter replaces the whole list rather than appending, so if the Data array holds
     * two tables with the same name, the later one wins.
     */
    private fun applyCountryList(response: CatalogResponse, list: List<CountryResponse>) {
        response.data.countryList = list
    }

    private fun applyTagList(response: CatalogResponse, list: List<TagResponse>) {
        response.data.tagList = list
    }

    private fun applyPromoProductList(response: CatalogResponse, list: List<PromoProductResponse>) {
        response.data.promoProductsList = list
    }

    private fun applyActionList(response: CatalogResponse, list: List<ActionResponse>) {
        response.data.actionList = list
    }

    private fun applyProductCategoryList(response: CatalogResponse, list: List<ProductCategoryResponse>) {
        response.data.productCategoryList = list
    }

    private fun applyCategoryGroupList(response: CatalogResponse, list: List<CategoryGroupResponse>) {
        response.data.categoryGroupList = list
    }

    private fun applyProductList(response: CatalogResponse, list: List<ProductResponse>) {
        response.data.productList = list
    }

    private fun applyManufacturerList(response: CatalogResponse, list: List<ManufacturerResponse>) {
        response.data.manufacturerList = list
    }

    private fun applyFavoriteBrandList(response: CatalogResponse, list: List<FavoriteBrandResponse>) {
        // Favourite-brand rows land in garlaLorList, so code reading that data must look there
        // rather than in brandList.
        response.data.garlaLorList = list
    }

    private fun applySettingsList(response: CatalogResponse, list: List<SettingsResponse>) {
        response.data.settingsList = list
    }

    private fun applyBrandList(response: CatalogResponse, list: List<BrandResponse>) {
        response.data.brandList = list
    }

    private fun applyGroupList(response: CatalogResponse, list: List<GroupResponse>) {
        response.data.groupList = list
    }

    /**
     * Each value must match the "TableName" string sent by the server exactly, because deserialize
     * and dispatchTable both compare names as plain strings.
     */
    companion object {
        const val CATALOG = "Каталог"
        const val MANUFACTURERS = "Производитель"
        const val BRANDS = "Бренды"
        const val GROUPS = "Группы"
        const val COUNTRIES = "Страны"
        const val TAGS = "Теги"
        const val PROMO_PRODUCTS = "ТоварыАкций"
        const val ACTIONS = "Акции"
        const val PRODUCT_CATEGORIES = "КатегорииТоваров"
        const val CATEGORY_GROUPS = "ГруппыКатегорий"
        const val FAVORITE_BRANDS = "ЛюбимыеБренды"
        const val SETTINGS = "Настройки"

    }

    /**
     * These registrations feed the name filter in deserialize. Adding a table needs a constant, a
     * registration here and a branch in dispatchTable, or its rows are silently dropped.
     */
    init {
        registerTableNames(
            CATALOG,
            MANUFACTURERS,
            BRANDS,
            GROUPS,
            COUNTRIES,
            TAGS,
            PROMO_PRODUCTS,
            ACTIONS,
            PRODUCT_CATEGORIES,
            CATEGORY_GROUPS,
            FAVORITE_BRANDS,
            SETTINGS
        )
    }

    /**
     * Called by the base class loop. It casts data to CatalogResponse, so passing any other object
     * throws ClassCastException before anything is parsed.
     */
    public override fun deserializeTable(
        tableName: String?,
        tableJsonObject: JsonObject,
        data: Any,
        context: JsonDeserializationContext
    ) {
        dispatchTable(tableName, tableJsonObject, data as CatalogResponse, context)
    }

    /**
     * Replaces the base version because this reply is an object rather than a bare array, and an
     * empty table list still yields a response instead of null.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CatalogResponse {
        val response = createResponse()
        val jsonObject = json.asJsonObject

        // Without the key, isSuccess keeps the value createResponse gave it.
        if (jsonObject.has("Success"))
            response.isSuccess = jsonObject.get("Success").asBoolean

        // A missing "Message" or "Магазин" key gives an empty string instead of null.
        response.message = jsonObject.get("Message")?.asString ?: ""
        response.shopId = jsonObject.get("Магазин")?.asString ?: ""

        // "Data" must be present and must be an array, or this call throws and no response is
        // returned.
        val jArray = jsonObject.get("Data").asJsonArray
        when {
            // For an empty array the loop is skipped, and the response keeps only the status
            // fields read above.
            jArray.size() != 0 -> {
                for (i in 0 until jArray.size()) {
                    val jsonObjectTest = jArray[i].asJsonObject
                    val table = jsonObjectTest["TableName"].asString
                    // Unregistered names are dropped here. dispatchTable would also ignore them,
                    // since its when has no else branch.
                    if (getTableNames().contains(table)) {
                        dispatchTable(table, jsonObjectTest, response, context)
                    }
                }
            }
        }
        return response
    }

    /**
     * A fresh object is made on each call, so replies parsed by the same deserializer never share
     * lists.
     */
    override fun createResponse(): CatalogResponse {
        return CatalogResponse("", CatalogData())
    }

    /**
     * Picks the element class from the table name and hands the parsed list to the setter for that
     * field. For example, a table named by TAGS is read as List<TagResponse> and stored in
     * tagList.
     */
    protected fun dispatchTable(
        tableName: String?,
        tableJsonObject: JsonObject,
        returnedData: CatalogResponse,
        context: JsonDeserializationContext
    ) {
        when (tableName) {
            PRODUCT_CATEGORIES -> deserializeTableData(
                tableJsonObject, context,
                ProductCategoryResponse::class.java
            ) {
                applyProductCategoryList(returnedData, it)
            }

            CATEGORY_GROUPS -> deserializeTableData(
                tableJsonObject, context,
                CategoryGroupResponse::class.java
            ) {
                applyCategoryGroupList(returnedData, it)
            }

            TAGS -> deserializeTableData(tableJsonObject, context, TagResponse::class.java) {
                applyTagList(returnedData, it)
            }

            PROMO_PRODUCTS -> deserializeTableData(
                tableJsonObject, context,
                PromoProductResponse::class.java
            ) {
                applyPromoProductList(returnedData, it)
            }

            BRANDS -> deserializeTableData(tableJsonObject, context, BrandResponse::class.java) {
                applyBrandList(returnedData, it)
            }

            GROUPS -> deserializeTableData(tableJsonObject, context, GroupResponse::class.java) {
                applyGroupList(returnedData, it)
            }

            ACTIONS -> deserializeTableData(tableJsonObject, context, ActionResponse::class.java) {
                applyActionList(returnedData, it)
            }

            COUNTRIES -> deserializeTableData(tableJsonObject, context, CountryResponse::class.java) {
                applyCountryList(returnedData, it)
            }

            // The table named by CATALOG holds products, so it is read as ProductResponse and
            // stored in productList.
            CATALOG -> deserializeTableData(tableJsonObject, context, ProductResponse::class.java) {
                applyProductList(returnedData, it)
            }

            SETTINGS -> deserializeTableData(tableJsonObject, context, SettingsResponse::class.java) {
                applySettingsList(returnedData, it)
            }

            MANUFACTURERS -> deserializeTableData(
                tableJsonObject, context,
                ManufacturerResponse::class.java
            ) {
                applyManufacturerList(returnedData, it)
            }

            FAVORITE_BRANDS -> deserializeTableData(
                tableJsonObject, context,
                FavoriteBrandResponse::class.java
            ) {
                applyFavoriteBrandList(returnedData, it)
            }
        }
    }
}
