/*
 * Collects three tables from one response into a SendReviewResponseDataContainer: routes
 * ("Маршруты"), seller representatives ("ТП") and deliveries ("Доставки"). The constructor
 * registers each name, and onDetectTableName dispatches it to a builder that deserializes the
 * table's "Data" array into its model type and calls its own setter. Every table writes a
 * different field, so the tables may arrive in any order. A table that never arrives leaves its
 * field as the new container had it.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.RouteModel;
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel;
import gb.cydatra.pro.model.api.response.dataContainer.SendReviewResponseDataContainer;
import gb.cydatra.pro.data.source.database.dbo.Delivery;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class ReviewResponseDataContainerDeserializer extends JsonTableDeserializer<SendReviewResponseDataContainer> {

    public ReviewResponseDataContainerDeserializer() {
        // These three strings reappear verbatim as case labels below, and the two places must be
        // kept in step.
        addTableName("Маршруты");
        addTableName("ТП");
        addTableName("Доставки");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, SendReviewResponseDataContainer deserializationResult, JsonDeserializationContext context) {
        // The "ТП" and "Маршруты" branches build the same RouteModel and SellerRepresentativeModel
        // lists as SellerListDataContainerDeserializer, but here they are stored alongside
        // deliveries.
        switch (tableName) {
            case "Маршруты": {
                createRouteList(rootJson, deserializationResult, context);
                break;
            }
            case "ТП": {
                createSellerRepresentativeList(rootJson, deserializationResult, context);
                break;
            }
            case "Доставки": {
                createDeliveryList(rootJson, deserializationResult, context);
                break;
            }
        }
    }

    @Override
    public SendReviewResponseDataContainer getInstance() {
        return new SendReviewResponseDataContainer();
    }

    private void createRouteList(JsonObject rootJson, SendReviewResponseDataContainer deserializationResult, JsonDeserializationContext context) {
        // Route rows are read into RouteModel without any derived id.
        List<RouteModel> routeList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<RouteModel>>() {
        }.getType());
        deserializationResult.setRouteList(routeList);
    }

    private void createSellerRepresentativeList(JsonObject rootJson, SendReviewResponseDataContainer deserializationResult, JsonDeserializationContext context) {
        // Seller representatives use SellerRepresentativeModel, the same element type the
        // seller-list deserializer uses for "ТП".
        List<SellerRepresentativeModel> sellerList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<SellerRepresentativeModel>>() {
        }.getType());
        deserializationResult.setSellerRepresentativeList(sellerList);
    }

    private void createDeliveryList(JsonObject rootJson, SendReviewResponseDataContainer deserializationResult, JsonDeserializationContext context) {
        // Deliveries are deserialized straight into the Delivery type from the database dbo
        // package, with no intermediate model and no derived id.
        List<Delivery> deliveryList = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Delivery>>() {
        }.getType());
        deserializationResult.setDeliveryList(deliveryList);
    }
}
