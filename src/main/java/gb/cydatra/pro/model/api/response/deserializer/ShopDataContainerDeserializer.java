/*
 * Turns a shop-list response made of named tables into one GetShopListDataContainer. The
 * constructor registers nine table names with the JsonTableDeserializer base. onDetectTableName
 * receives a table name with its JSON object and routes it to one create method. That method reads
 * the object's "Data" member as a typed list and hands it to the matching container setter.
 * getInstance supplies the container type that these methods fill.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.GetShopListDataContainer;
import gb.cydatra.pro.data.source.database.dbo.ContactInformation;
import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.database.dbo.NotificationType;
import gb.cydatra.pro.model.database.dbo.Partner;
import gb.cydatra.pro.model.database.dbo.PartnerReference;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.database.dbo.ShopGroup;
import gb.cydatra.pro.model.database.dbo.ShopSettings;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShopDataContainerDeserializer extends JsonTableDeserializer<GetShopListDataContainer> {
    public ShopDataContainerDeserializer() {
        // These are the same nine names that the switch in onDetectTableName handles. A name added
        // here also needs a case there, or its table's data is never passed to the container.
        addTableName("Магазины",
                "НастройкиОповещений",
                "ВидыОповещений",
                "Партнеры",
                "СсылкиПартнеров",
                "Настройки",
                "ГруппыМагазинов",
                "БлокиКонтактнойИнформации",
                "БлокиКонтактнойИнформацииКонтакты");
    }

    /**
     * Every create method below follows this pattern, differing only in element type and setter.
     * Each reads jo's "Data" member and passes the resulting list to one setter on c.
     */
    private void createContactInformation(JsonObject jo, GetShopListDataContainer c,
                                          JsonDeserializationContext jdc) {
        // The anonymous TypeToken subclass keeps the element type at runtime, which erasure would
        // drop from a plain ArrayList.class. Gson therefore builds ContactInformation objects
        // instead of generic maps.
        Type type = new TypeToken<ArrayList<ContactInformation>>(){}.getType();
        // Going through jdc rather than a fresh Gson lets adapters registered on the calling Gson
        // apply to each element.
        c.setContactInformation(jdc.deserialize(jo.get("Data"), type));
    }

    private void createContactInformationDetails(JsonObject jo, GetShopListDataContainer c,
                                                 JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<ContactInformationDetails>>(){}.getType();
        c.setContactInformationDetails(jdc.deserialize(jo.get("Data"), type));
    }

    private void createNotificationSettings(JsonObject jo, GetShopListDataContainer c,
                                            JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<NotificationSetting>>(){}.getType();
        c.setNotificationSettings(jdc.deserialize(jo.get("Data"), type));
    }

    private void createNotificationTypeList(JsonObject jo, GetShopListDataContainer c,
                                            JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<NotificationType>>(){}.getType();
        c.setNotificationTypeList(jdc.deserialize(jo.get("Data"), type));
    }

    private void createPartnerReferences(JsonObject jo, GetShopListDataContainer c,
                                         JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<PartnerReference>>(){}.getType();
        c.setPartnerReferences(jdc.deserialize(jo.get("Data"), type));
    }

    private void createPartners(JsonObject jo, GetShopListDataContainer c,
                                JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<Partner>>(){}.getType();
        c.setPartners(jdc.deserialize(jo.get("Data"), type));
    }

    private void createShopGroups(JsonObject jo, GetShopListDataContainer c,
                                  JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<ShopGroup>>(){}.getType();
        c.setShopGroups(jdc.deserialize(jo.get("Data"), type));
    }

    private void createShopList(JsonObject jo, GetShopListDataContainer c, JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<Shop>>(){}.getType();
        c.setShopList(jdc.deserialize(jo.get("Data"), type));
    }

    private void createShopSettings(JsonObject jo, GetShopListDataContainer c,
                                    JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<ShopSettings>>(){}.getType();
        c.setShopSettings(jdc.deserialize(jo.get("Data"), type));
    }

    @Override
    public GetShopListDataContainer getInstance() {
        // A new, empty container on each call. The create methods only call its setters, so a
        // table absent from the response leaves that field untouched by this class.
        return new GetShopListDataContainer();
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jo, GetShopListDataContainer c,
                                     JsonDeserializationContext jdc) {
        // A switch on String compares with equals, so names must match exactly, including case. A
        // name with no case does nothing and leaves c unchanged.
        switch (tableName) {
            case "ВидыОповещений":
                createNotificationTypeList(jo, c, jdc);
                break;
            case "Магазины":
                createShopList(jo, c, jdc);
                break;
            case "Настройки":
                createShopSettings(jo, c, jdc);
                break;
            case "НастройкиОповещений":
                createNotificationSettings(jo, c, jdc);
                break;
            case "Партнеры":
                createPartners(jo, c, jdc);
                break;
            case "СсылкиПартнеров":
                createPartnerReferences(jo, c, jdc);
                break;
            case "ГруппыМагазинов":
                createShopGroups(jo, c, jdc);
                break;
            case "БлокиКонтактнойИнформации":
                createContactInformation(jo, c, jdc);
                break;
            case "БлокиКонтактнойИнформацииКонтакты":
                createContactInformationDetails(jo, c, jdc);
                break;
        }
    }
}
