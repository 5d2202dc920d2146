/*
 * Fills a SellerListDataContainer from the "ТП" and "Маршруты" tables, which are registered
 * together in one addTableName call. onDetectTableName sends each name to its own builder. Each
 * builder deserializes the table's "Data" array and hands the list to setSellerList or
 * setRouteList, so the two tables are independent and their order does not matter. No ids are
 * derived.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.RouteModel;
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel;
import gb.cydatra.pro.model.api.response.dataContainer.SellerListDataContainer;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class SellerListDataContainerDeserializer extends JsonTableDeserializer<SellerListDataContainer> {

    public SellerListDataContainerDeserializer() {
       addTableName("ТП", "Маршруты");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, SellerListDataContainer deserializationResult, JsonDeserializationContext context) {
        // Only these two names do anything; a name with no case leaves the container untouched.
        switch (tableName){
            case "ТП":{
                createSellerList(rootJson, deserializationResult, context);
                break;
            }
            case "Маршруты":{
                createRouteList(rootJson, deserializationResult, context);
                break;
            }
        }
    }

    @Override
    public SellerListDataContainer getInstance() {
        // A new container each call keeps the results of separate responses apart.
        return new SellerListDataContainer();
    }

    private void createSellerList(JsonObject rootJson, SellerListDataContainer deserializationResult, JsonDeserializationContext context){
        // Seller representatives are read as SellerRepresentativeModel, the same element type the
        // review response uses for "ТП", so one JSON shape serves both.
        List<SellerRepresentativeModel> sellerList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<SellerRepresentativeModel>>(){}.getType());
        deserializationResult.setSellerList(sellerList);
    }

    private void createRouteList(JsonObject rootJson, SellerListDataContainer deserializationResult, JsonDeserializationContext context){
        // Routes use RouteModel as in the review response, stored here beside sellers instead of
        // deliveries.
        List<RouteModel> routeList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<RouteModel>>(){}.getType());
        deserializationResult.setRouteList(routeList);
    }
}
