/*
 * Gson deserializer that treats the whole incoming JSON value as an array of RecommendedGood. It
 * creates a new container, fills it through createRecommendedGoodsList, and returns it. Unlike the
 * catalog deserializer, it has no table lookup and composes no ids.
 */
package gb.cydatra.pro.data.source.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.data.source.api.response.dataContainer.RecommendationsDataContainer;
import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendationsDataContainerDeserializer
        implements JsonDeserializer<RecommendationsDataContainer>{
    /**
     * The element is passed straight to the context, so it must itself be the array; a JSON null
     * gives a null list rather than an empty one.
     */
    private void createRecommendedGoodsList(JsonElement element, RecommendationsDataContainer dataContainer,
                                            JsonDeserializationContext context){
        List<RecommendedGood> recommendedGoods = context.deserialize(element,
                new TypeToken<ArrayList<RecommendedGood>>(){}.getType());
        dataContainer.setRecommendedGoods(recommendedGoods);
    }

    /**
     * Called by Gson for RecommendationsDataContainer once this class is registered as its
     * deserializer; typeOfT is not used.
     */
    @Override
    public RecommendationsDataContainer deserialize(JsonElement element, Type typeOfT,
                                                    JsonDeserializationContext context) throws JsonParseException {
        RecommendationsDataContainer recommendationsDataContainer = new RecommendationsDataContainer();
        createRecommendedGoodsList(element, recommendationsDataContainer, context);
        return recommendationsDataContainer;
    }

}
