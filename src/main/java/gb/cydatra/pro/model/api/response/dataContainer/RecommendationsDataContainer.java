/*
 * Holds the recommended goods list read from the "recommendedGoods" key inside the lowercase
 * "data" object; the list is null when the key is absent.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.model.database.dbo.RecommendedGood;

import java.util.List;

public class RecommendationsDataContainer {

    private List<RecommendedGood> recommendedGoods;

    public List<RecommendedGood> getRecommendedGoods() {
        return recommendedGoods;
    }

    public void setRecommendedGoods(List<RecommendedGood> recommendedGoods) {
        this.recommendedGoods = recommendedGoods;
    }
}
