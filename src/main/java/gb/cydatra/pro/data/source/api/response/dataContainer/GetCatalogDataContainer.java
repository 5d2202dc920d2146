/*
 * Holds the catalog tables, one list per entity type, decoded from a table-based server reply.
 * CatalogDataContainerDeserializer creates it through getInstance. For each table it recognises,
 * it builds entity objects with composed ids and replaces the matching list through a setter. Each
 * list stays null until its setter runs, so a reply that lacks a table yields null for it rather
 * than an empty list.
 */
package gb.cydatra.pro.data.source.api.response.dataContainer;

import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.CatalogSettings;
import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods;

import java.util.List;

public class GetCatalogDataContainer{

    /**
     * The setters store the caller's list reference and the getters return that same object, so
     * changes made through either side are shared.
     */
    private List<Goods> goodsList;
    private List<Manufacturer> manufacturerList;
    private List<Brand> brandList;
    private List<Group> groupList;
    private List<Country> countryList;
    private List<Action> actionList;
    private List<PromotionGoods> promotionGoodsList;
    private List<CategoryGroup> categoryGroupList;
    private List<Category> categoryList;
    /**
     * Only seven of these ten lists are filled by the switch in CatalogDataContainerDeserializer;
     * categoryGroupList, categoryList and catalogSettingsList are not touched there.
     */
    private List<CatalogSettings> catalogSettingsList;

    /**
     * No-argument constructor called by the deserializer's getInstance; it assigns nothing, so
     * every list starts out null.
     */
    public GetCatalogDataContainer(){

    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public List<PromotionGoods> getPromotionGoodsList() {
        return promotionGoodsList;
    }

    public List<Manufacturer> getManufacturerList() {
        return manufacturerList;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public List<CatalogSettings> getCatalogSettingsList() {
        return catalogSettingsList;
    }

    public List<CategoryGroup> getCategoryGroupList() {
        return categoryGroupList;
    }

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
