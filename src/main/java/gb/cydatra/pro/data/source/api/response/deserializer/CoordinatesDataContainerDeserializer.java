/*
 * Decodes the table-based coordinates reply. The constructor registers the single table name with
 * TableDataDeserializer, and getInstance provides a container that already holds an empty list.
 * When onDetectTableName receives that name, the table's "Data" array is decoded into
 * ShopCoordinateResponse objects, which replace the list.
 */
package gb.cydatra.pro.data.source.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.data.source.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.data.source.api.response.dataContainer.CoordinatesDataContainer;
import gb.cydatra.pro.utils.jsonDeserialization.TableDataDeserializer;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesDataContainerDeserializer extends TableDataDeserializer{

    private static final String TABLE_NAME = "Координаты";

    public CoordinatesDataContainerDeserializer(){
        addTableName(TABLE_NAME);
    }

    private void createList(JsonObject element, CoordinatesDataContainer dataContainer,
                                       JsonDeserializationContext context){
        List<ShopCoordinateResponse> goodsList = context.deserialize(element.get("Data"),
                new TypeToken<ArrayList<ShopCoordinateResponse>>(){}.getType());
        dataContainer.setCoordinates(goodsList);
    }

    protected void onDetectTableName(String tableName, JsonObject tableData, CoordinatesDataContainer dataContainer,
                                     JsonDeserializationContext context) {
        // Other table names are ignored, so the container keeps the empty list from getInstance.
        if(tableName.equals(TABLE_NAME)){
            createList(tableData, dataContainer, context);
        }
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonArray, Object container,
                                     JsonDeserializationContext context) {
        onDetectTableName(tableName, jsonArray,(CoordinatesDataContainer) container, context);
    }

    @Override
    public CoordinatesDataContainer getInstance() {
        // Starts with an empty list rather than null, so a reply without the table still yields a
        // usable, empty coordinate list.
        return new CoordinatesDataContainer(new ArrayList<>());
    }
}
