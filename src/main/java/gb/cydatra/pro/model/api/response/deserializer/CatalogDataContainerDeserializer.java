/*
 * Turns a catalog response made of named JSON tables into one GetCatalogDataContainer, with one
 * list per table. The constructor registers seven table names, and onDetectTableName sends each
 * name it receives to a builder. Each builder deserializes that table's "Data" array through
 * Gson's context, builds a colon-joined string id on every element and passes the finished list to
 * its own container setter. The seven tables each write a different setter, so the order in which
 * they arrive does not change the result. getInstance supplies the empty container that the
 * builders fill.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.GetCatalogDataContainer;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.model.database.dbo.Manufacturer;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class CatalogDataContainerDeserializer extends JsonTableDeserializer<GetCatalogDataContainer> {

    public CatalogDataContainerDeserializer() {
        // Each of these names has a matching case label in onDetectTableName, so adding a table
        // means adding its name here and a case there.
        addTableName("Каталог","Производитель", "Бренды", "Группы", "Страны", "Акции", "ТоварыАкций");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context) {
        // A String switch compares with equals, so a name must match a label exactly, including
        // case. A name with no label falls through and leaves the container untouched.
        switch (tableName) {
            //Товары
            case "Каталог":{
                createGoodsList(rootJson, deserializationResult, context);
                break;
            }
            //Акции
            case "Акции":{
                createActionList(rootJson, deserializationResult, context);
                break;
            }
            //Производители
            case "Производитель":{
                createManufacturerList(rootJson, deserializationResult, context);
                break;
            }
            //Бренды
            case "Бренды":{
                createBrandList(rootJson, deserializationResult, context);
                break;
            }
            //Группы
            case "Группы":{
                createGroupList(rootJson, deserializationResult, context);
                break;
            }
            //Страны
            case "Страны":{
                createCountyList(rootJson, deserializationResult, context);
                break;
            }
            //Товары Акций
            case "ТоварыАкций":{
                createActionGoodsList(rootJson, deserializationResult, context);
                break;
            }
        }
    }

    @Override
    public GetCatalogDataContainer getInstance() {
        // Returns a new container on each call, so two results obtained from it never share lists.
        return new GetCatalogDataContainer();
    }

    //Товары
    private void createGoodsList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose. "Data" must be an array of objects shaped like Goods.
        List<Goods> goodsList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Goods>>(){}.getType());
        for (Goods g : goodsList){
            // The id joins vendor code, shop ref and subgroup ref. For example, vendor "A1", shop
            // "7" and subgroup "12" give "A1:7:12", so the same good listed under two subgroups
            // gets two different ids.
            g.setId(g.getVendorCode() + ":" + g.getShopRef() + ":" + g.getSubgroupRef());
            // cartId leaves out the subgroup, so both of those entries share "A1:7".
            g.setCartId(g.getVendorCode() + ":" + g.getShopRef());
        }

        // The list reaches the container only after every element has its id and cartId.
        deserializationResult.setGoodsList(goodsList);
    }

    //Акции
   private void createActionList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Action> actionList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Action>>(){}.getType());
        for (Action a : actionList){
            // Actions are keyed by code and shop. For example, code "S5" in shop "7" gives "S5:7",
            // so the same code used in two shops stays distinct.
            a.setId(a.getCode() + ":" + a.getShopRef());
        }

        deserializationResult.setActionList(actionList);
    }

    //Производители
    private void createManufacturerList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Manufacturer> manufacturerList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Manufacturer>>(){}.getType());
        for (Manufacturer m : manufacturerList){
            // Manufacturers use the same code:shop key as actions.
            m.setId(m.getCode()+ ":" + m.getShopRef());
        }

        deserializationResult.setManufacturerList(manufacturerList);
    }

    //Бренды
    private void createBrandList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Brand> brandList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Brand>>(){}.getType());
        for (Brand b : brandList){
            // Brands are keyed by code:shop as well.
            b.setId(b.getCode()+ ":" + b.getShopRef());
        }

        deserializationResult.setBrandList(brandList);
    }

    //Группы
    private void createGroupList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Group> groupList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Group>>(){}.getType());
        for (Group g : groupList){
            // Groups use the code:shop key too, so group ids have the same form as brand ids.
            g.setId(g.getCode()+ ":" + g.getShopRef());
        }

        deserializationResult.setGroupList(groupList);
    }

    //Страны
    private void createCountyList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Country> countryList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Country>>(){}.getType());
        for (Country c : countryList){
            // Countries get a code:shop id, which makes one country code distinct per shop.
            c.setId(c.getCode()+ ":" + c.getShopRef());
        }

        deserializationResult.setCountryList(countryList);
    }

    //Товары  акций
    private void createActionGoodsList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<PromotionGoods> actionGoodsList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<PromotionGoods>>(){}.getType());
        for (PromotionGoods g : actionGoodsList){
            // The key adds the promotion code instead of a subgroup. For example, vendor "A1",
            // shop "7" and promotion "P3" give "A1:7:P3", so one good taking part in several
            // promotions of a shop yields several ids.
            g.setId(g.getVendorCode() + ":" + g.getShopRef() + ":" + g.getPromotionCode());
        }
        deserializationResult.setPromotionGoodsList(actionGoodsList);
    }

    //Категории
    private void createCategoriesList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<Category> categoryList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Action>>(){}.getType());
        for (Category c : categoryList){
            c.setId(c.getVendorCode() + ":" + c.getShopRef());
        }

        deserializationResult.setCategoryList(categoryList);
    }

    //Группы категорий
    private void createCategoryGroupsList(JsonObject rootJson, GetCatalogDataContainer deserializationResult, JsonDeserializationContext context){
        List<CategoryGroup> categoryGroupList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Action>>(){}.getType());
        for (CategoryGroup g : categoryGroupList){
            g.setId(g.getCode() + ":" + g.getShopRef());
        }

        deserializationResult.setCategoryGroupList(categoryGroupList);
    }
}
