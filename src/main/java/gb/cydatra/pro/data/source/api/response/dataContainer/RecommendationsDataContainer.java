/*
 * Carries the RecommendedGood list that RecommendationsDataContainerDeserializer builds from the
 * response's JSON value; the list is null until setRecommendedGoods is called.
 */
package gb.cydatra.pro.data.source.api.response.dataContainer;

import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;

import java.util.List;

public class RecommendationsDataContainer{
    private List<RecommendedGood> recommendedGoods;

    public RecommendationsDataContainer(){ }

    public List<RecommendedGood> getRecommendedGoods() {
        return recommendedGoods;
    }

    public void setRecommendedGoods(List<RecommendedGood> recommendedGoods) {
        this.recommendedGoods = recommendedGoods;
    }
}
