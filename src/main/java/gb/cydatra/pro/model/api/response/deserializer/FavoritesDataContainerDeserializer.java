/*
 * Fills a GetFavoritesListDataContainer from the "Избранное" table. The constructor registers that
 * one name, and onDetectTableName routes it to createFavoritesList. That method deserializes the
 * table's "Data" array into the nested Favorites type and hands the list to the container
 * unchanged, without deriving any ids.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.GetFavoritesListDataContainer;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDataContainerDeserializer extends JsonTableDeserializer<GetFavoritesListDataContainer> {

    public FavoritesDataContainerDeserializer() {
        addTableName("Избранное");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, GetFavoritesListDataContainer deserializationResult, JsonDeserializationContext context) {
        // The switch has one case, so any other name leaves the container as getInstance created
        // it. Another table would need a new case here beside a matching addTableName entry.
        switch (tableName){
            case "Избранное":{
                createFavoritesList(rootJson, deserializationResult, context);
                break;
            }
        }
    }

    @Override
    public GetFavoritesListDataContainer getInstance() {
        return new GetFavoritesListDataContainer();
    }

    private void createFavoritesList(JsonObject rootJson, GetFavoritesListDataContainer deserializationResult, JsonDeserializationContext context){
        // The element type is the nested GetFavoritesListDataContainer.Favorites class, so the
        // JSON fields must map onto that class.
        List<GetFavoritesListDataContainer.Favorites> list = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<GetFavoritesListDataContainer.Favorites>>(){}.getType());
        deserializationResult.setFavoritesList(list);
    }
}
