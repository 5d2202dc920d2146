/*
 * Turns a table-based catalog JSON reply into a GetCatalogDataContainer. The constructor registers
 * seven table names with the TableDataDeserializer base, and getInstance supplies a fresh
 * container. For each table it is given, onDetectTableName dispatches on the name. The chosen
 * builder decodes that table's "Data" array into entities, composes a string id for each from
 * fields that are unique only together, and stores the list in the container.
 */
package gb.cydatra.pro.data.source.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetCatalogDataContainer;
import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods;
import gb.cydatra.pro.utils.jsonDeserialization.TableDataDeserializer;

import java.util.ArrayList;
import java.util.List;

public class CatalogDataContainerDeserializer extends TableDataDeserializer{

    public CatalogDataContainerDeserializer(){
        // These literals must match the case labels in onDetectTableName exactly; a name
        // registered here but missing from the switch would be accepted and then ignored.
        addTableName(
                "Каталог",
                "Производитель",
                "Бренды",
                "Группы",
                "Страны",
                "Акции",
                "ТоварыАкций");
    }

    private void createActionGoodsList(JsonObject element, GetCatalogDataContainer dataContainer,
                                       JsonDeserializationContext context){
        // Each builder needs "Data" to be a JSON array; if the member is absent, Gson returns a
        // null list and the for loop throws a NullPointerException.
        List<PromotionGoods> goodsList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<PromotionGoods>>(){}.getType());
        for(PromotionGoods goods: goodsList){
            // Promotion items are keyed by article, shop and promotion code, so the same article
            // in two promotions stays distinct; for example, article A7, shop 3 and promotion 15
            // give "A7:3:15".
            goods.setId(goods.getArticle()+":"+goods.getShopRef()+":"+goods.getPromotionCode());
        }
        dataContainer.setPromotionGoodsList(goodsList);
    }

    private void createActionList(JsonObject element, GetCatalogDataContainer dataContainer,
                                  JsonDeserializationContext context){
        List<Action> actionList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<Action>>(){}.getType());
        for(Action action: actionList){
            // Promotions are keyed by code plus shop, because codes repeat across shops: code 4 in
            // shop 2 becomes "4:2".
            action.setId(action.getCode()+":"+action.getShopRef());
        }
        dataContainer.setActionList(actionList);
    }

    private void createBrandList(JsonObject element, GetCatalogDataContainer dataContainer,
                                 JsonDeserializationContext context){
        List<Brand> brandList = context.deserialize(element.get("Data"), new TypeToken<ArrayList<Brand>>(){}.getType());
        for (Brand brand : brandList){
            // Brand, country, group and manufacturer all follow the same "code:shopRef" rule for
            // their ids.
            brand.setId(brand.getCode()+":"+brand.getShopRef());
        }
        dataContainer.setBrandList(brandList);
    }

    private void createCategoriesList(JsonObject element, GetCatalogDataContainer dataContainer,
                                      JsonDeserializationContext context){
        List<Category> categoryList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<Action>>(){}.getType());
        for (Category category: categoryList){
            category.setId(category.getArticle()+":"+category.getShopRef());
        }
        dataContainer.setCategoryList(categoryList);
    }

    private void createCategoryGroupsList(JsonObject element, GetCatalogDataContainer dataContainer,
                                          JsonDeserializationContext context){
        List<CategoryGroup> categoryGroupList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<Action>>(){}.getType());
        for (CategoryGroup categoryGroup: categoryGroupList){
            categoryGroup.setId(categoryGroup.getCode()+":"+categoryGroup.getShopRef());
        }
        dataContainer.setCategoryGroupList(categoryGroupList);
    }

    private void createCountyList(JsonObject element, GetCatalogDataContainer dataContainer,
                                  JsonDeserializationContext context){
        List<Country> countryList = context.deserialize(element.get("Data"), new TypeToken<ArrayList<Country>>(){}.getType());
        for (Country country : countryList){
            country.setId(country.getCode()+":"+country.getShopRef());
        }
        dataContainer.setCountryList(countryList);
    }

    private void createGoodsList(JsonObject element, GetCatalogDataContainer dataContainer,
                                 JsonDeserializationContext context){
        List<Goods> goodsList = context.deserialize(element.get("Data"), new TypeToken<ArrayList<Goods>>(){}.getType());
        for (Goods goods: goodsList) {
            // The id includes the subgroup, so an article listed in several subgroups is stored as
            // several rows; article A1, shop 5 and subgroup 12 give "A1:5:12".
            goods.setId(goods.getArticle()+":"+goods.getShopRef()+":"+goods.getSubgroupRef());
            // The cart id drops the subgroup, so all the rows of A1 in shop 5 share the cart key
            // "A1:5" and count as one cart item.
            goods.setCartId(goods.getArticle()+":"+goods.getShopRef());
        }
        dataContainer.setGoodsList(goodsList);
    }

    private void createGroupList(JsonObject element, GetCatalogDataContainer dataContainer,
                                 JsonDeserializationContext context){
        List<Group> groupList = context.deserialize(element.get("Data"), new TypeToken<ArrayList<Group>>(){}.getType());
        for(Group group:groupList) {
            group.setId(group.getCode() + ":" + group.getShopRef());
        }
        dataContainer.setGroupList(groupList);
    }

    private void createManufacturerList(JsonObject element, GetCatalogDataContainer dataContainer,
                                        JsonDeserializationContext context){
        List<Manufacturer> manufacturerList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<Manufacturer>>() {
                }.getType());
        for(Manufacturer manufacturer: manufacturerList) {
            manufacturer.setId(manufacturer.getCode() + ":" + manufacturer.getShopRef());
        }
        dataContainer.setManufacturerList(manufacturerList);
    }


    /**
     * Type-specific dispatch; a name matching no case falls through the switch and leaves the
     * container unchanged.
     */
    protected void onDetectTableName(String tableName, JsonObject tableData, GetCatalogDataContainer instance,
                                     JsonDeserializationContext context) {
        switch (tableName) {
            case "Каталог":
                createGoodsList(tableData, instance, context);
                break;
            case "Производитель":
                createManufacturerList(tableData, instance, context);
                break;
            case "Бренды":
                createBrandList(tableData, instance, context);
                break;
            case "Группы":
                createGroupList(tableData, instance, context);
                break;
            case "Страны":
                createCountyList(tableData, instance, context);
                break;
            case "Акции":
                createActionList(tableData, instance, context);
                break;
            case "ТоварыАкций":
                createActionGoodsList(tableData, instance, context);
                break;

        }
    }

    /**
     * Bridge from the base class's Object signature; the cast throws ClassCastException if the
     * instance did not come from getInstance.
     */
    @Override
    protected void onDetectTableName(String tableName, JsonObject tableData, Object instance,
                                     JsonDeserializationContext context) {
        onDetectTableName(tableName, tableData, (GetCatalogDataContainer) instance, context);
    }

    /**
     * Returns a new, empty container on each call, so separate parses never share lists.
     */
    @Override
    public GetCatalogDataContainer getInstance() {
        return new GetCatalogDataContainer();
    }
}
