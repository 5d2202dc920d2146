/*
 * Reads a cart-sync response of two named tables into a SyncCartDataContainer. Each table's "Data"
 * member is deserialized into a typed list. Every element then gets a composite id from its vendor
 * code and shop reference before the list is stored.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.SyncCartDataContainer;
import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SyncCartDataContainerDeserializer extends JsonTableDeserializer<SyncCartDataContainer> {

    public SyncCartDataContainerDeserializer() {
        addTableName("Корзина", "Бонусы");
    }

    private void createBonusList(JsonObject jo, SyncCartDataContainer c, JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<Bonus>>(){}.getType();
        List<Bonus> list = jdc.deserialize(jo.get("Data"), type);

        // The id is vendorCode:shopRef, so vendor code "A1" in shop "S7" gives "A1:S7". It is set
        // after deserialization, so any id read from the JSON is overwritten.
        for (Bonus obj : list)
            obj.setId(obj.getVendorCode() + ":" + obj.getShopRef());

        c.setBonusList(list);
    }

    private void createCartGoodsList(JsonObject jo, SyncCartDataContainer c, JsonDeserializationContext jdc) {
        Type type = new TypeToken<ArrayList<CartGoods>>(){}.getType();
        List<CartGoods> list = jdc.deserialize(jo.get("Data"), type);

        // This is the bonus key plus a suffix for auto-order lines. "A1" in shop "S7" gives
        // "A1:S7", or "A1:S7:auto_order" when isAutoOrder is true, so manual and auto-order lines
        // for one item keep separate ids.
        for (CartGoods obj : list)
            obj.setId(obj.getVendorCode() + ":" + obj.getShopRef()
                    + (obj.isAutoOrder() ? ":auto_order" : ""));

        c.setCartGoodsList(list);
    }

    @Override
    public SyncCartDataContainer getInstance() {
        return new SyncCartDataContainer();
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jo, SyncCartDataContainer c,
                                     JsonDeserializationContext jdc) {
        switch (tableName) {
            case "Бонусы":
                createBonusList(jo, c, jdc);
                break;
            case "Корзина":
                createCartGoodsList(jo, c, jdc);
                break;
        }
    }
}
