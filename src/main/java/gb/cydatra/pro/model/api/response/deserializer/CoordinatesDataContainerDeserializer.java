/*
 * Reads the "Координаты" table's "Data" array into a list of ShopCoordinateResponse and stores it
 * in a CoordinatesDataContainer. The constructor registers the single table name, and
 * onDetectTableName ignores any other name. No ids are derived.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.model.api.response.dataContainer.CoordinatesDataContainer;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesDataContainerDeserializer extends JsonTableDeserializer<CoordinatesDataContainer> {

    /**
     * One constant serves both the registration and the equality check, so the two cannot drift
     * apart.
     */
    private static final String TABLE_NAME = "Координаты";

    public CoordinatesDataContainerDeserializer() {
        super();

        addTableName(TABLE_NAME);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, CoordinatesDataContainer deserializationResult, JsonDeserializationContext context) {
        // Calling equals on tableName, not on the constant, means a null name would throw here
        // rather than be skipped.
        if(tableName.equals(TABLE_NAME)){
            createList(rootJson, deserializationResult, context);
        }
    }

    @Override
    public CoordinatesDataContainer getInstance() {
        // The container starts out holding an empty list. createList later hands setCoordinates a
        // freshly deserialized list.
        return new CoordinatesDataContainer(new ArrayList<ShopCoordinateResponse>());
    }

    private void createList(JsonObject rootJson, CoordinatesDataContainer deserializationResult, JsonDeserializationContext context){
        List<ShopCoordinateResponse> list = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<ShopCoordinateResponse>>(){}.getType());
        deserializationResult.setCoordinates(list);
    }

}
