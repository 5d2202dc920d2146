/*
 * Implements Gson's JsonDeserializer directly instead of the table base class. The whole incoming
 * element is the array of recommended goods, with no table names and no "Data" key. deserialize
 * creates a new container, fills it through createRecommendedGoodsList and returns it.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.RecommendationsDataContainer;
import gb.cydatra.pro.model.database.dbo.RecommendedGood;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendationsDataContainerDeserializer implements JsonDeserializer<RecommendationsDataContainer> {

    @Override
    public RecommendationsDataContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RecommendationsDataContainer dataContainer = new RecommendationsDataContainer();

        // Only one list is filled, so the container's other state is whatever its constructor
        // sets.
        createRecommendedGoodsList(json, dataContainer, context);

        return dataContainer;
    }

    private void createRecommendedGoodsList(JsonElement json, RecommendationsDataContainer dataContainer, JsonDeserializationContext context){
        // json itself must be a JSON array of RecommendedGood objects. A JSON object here makes
        // Gson fail instead of looking for a nested key.
        List<RecommendedGood> goodList = context.deserialize(json, new TypeToken<ArrayList<RecommendedGood>>(){}.getType());
        dataContainer.setRecommendedGoods(goodList);
    }

}
