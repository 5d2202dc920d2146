/*
 * Holds ten catalog entity lists that Gson fills from keys named exactly like the fields, since
 * none carries @SerializedName, so renaming a field changes the key it expects. A list absent from
 * the JSON stays null, so callers must handle null as well as empty. Setters store the given
 * reference without copying, so later changes to that list show through the getters.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.model.database.dbo.CatalogSettings;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.model.database.dbo.Manufacturer;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;

import java.util.List;

public class GetCatalogDataContainer {

    /**
     * Key "actionList"; each element is deserialized by Gson as an Action.
     */
    private List<Action> actionList;
    private List<Brand> brandList;
    private List<CatalogSettings> catalogSettingsList;
    private List<Category> categoryList;
    /**
     * CategoryGroup and Country come from the data.source.database.dbo package; the other eight
     * element types come from model.database.dbo.
     */
    private List<CategoryGroup> categoryGroupList;
    private List<Country> countryList;
    /**
     * Key "goodsList"; it is null, not empty, when the server omits it.
     */
    private List<Goods> goodsList;
    private List<Group> groupList;
    private List<Manufacturer> manufacturerList;
    /**
     * Key "promotionGoodsList"; Gson needs the exact camel case.
     */
    private List<PromotionGoods> promotionGoodsList;


    /* __________ Getters and Setters __________ */
    public List<Action> getActionList() {
        return actionList;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }

    public List<CatalogSettings> getCatalogSettingsList() {
        return catalogSettingsList;
    }

    public List<CategoryGroup> getCategoryGroupList() {
        return categoryGroupList;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public List<Manufacturer> getManufacturerList() {
        return manufacturerList;
    }

    public List<PromotionGoods> getPromotionGoodsList() {
        return promotionGoodsList;
    }

    /**
     * Setters here return void, unlike the fluent setters of the shop list container.
     */
    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    public void setCatalogSettingsList(List<CatalogSettings> catalogSettingsList) {
        this.catalogSettingsList = catalogSettingsList;
    }

    public void setCategoryGroupList(List<CategoryGroup> categoryGroupList) {
        this.categoryGroupList = categoryGroupList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public void setManufacturerList(List<Manufacturer> manufacturerList) {
        this.manufacturerList = manufacturerList;
    }

    public void setPromotionGoodsList(List<PromotionGoods> promotionGoodsList) {
        this.promotionGoodsList = promotionGoodsList;
    }
}
