/*
 * Cart summary built from the goods and bonus lines. The constructor stores both lists and runs
 * calculateCart once, which fills the cost, weight, economy, distinct-item count and bonus totals.
 * The setters then attach the previous bonus count, a changed flag, buttons and a server message
 * that the calculation does not touch.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.model.api.response.buttons.ResponseButtons;
import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Goods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartDTO {

    private List<Goods> goodsList;
    private List<Bonus> bonusList;
    private double totalCost;
    private double totalWeight;
    private int totalCount;
    private double economy;
    private boolean isEmpty;
    private boolean hasBonus;
    /**
     * Both bonus counts are kept as floats and rounded by their getters, so 2.5 reads as 3 and 2.4
     * as 2.
     */
    private float lastBonusCount;
    private float currentBonusCount;
    private boolean bonusCountChanged = false;
    private ResponseButtons responseButtons;
    private String serverMessage;

    /**
     * Both lists must be non-null, because calculateCart calls isEmpty on each.
     */
    public CartDTO(List<Goods> goodsList, List<Bonus> bonusList) {
        this.goodsList = goodsList;
        this.bonusList = bonusList;
        calculateCart(goodsList, bonusList);
    }

    /**
     * Totals start from the field defaults of zero and are only added to, so this must run once
     * per object, which it does because only the constructor calls it.
     */
    private void calculateCart(List<Goods> goodsList, List<Bonus> bonusList)
    {
        // This checks list size, not counts, so a cart whose lines all have a count of 0 is still
        // not empty even though every total stays 0.
        isEmpty = (goodsList.isEmpty() && bonusList.isEmpty());

        Set<String> vendorCodesSet = new HashSet<String>();
        for (Goods goods : goodsList )
        {
            CartGoods cartGoods = goods.getCartGoods();
            // Lines with no cart data or a count of 0 add nothing, not even a vendor code.
            // Example: count 2, price 100, price with sale 80, weight 0.5 gives cost 160, weight
            // 1.0, economy 40.
            if ((cartGoods != null) && (cartGoods.getCount() != 0))
            {
                float count = goods.getCartGoods().getCount();
                vendorCodesSet.add(goods.getVendorCode());
                double priceWithoutSale = cartGoods.getPrice();
                double priceWithSale = cartGoods.getPriceWithSale();
                double weight = cartGoods.getWeight();
                totalCost += priceWithSale * count;
                totalWeight += weight * count;
                economy += (priceWithoutSale - priceWithSale) * count;
            }
        }
        for (Bonus bonus : bonusList )
        {
            float count = bonus.getCount();
            // A bonus priced through its goods at 80 with count 1 adds 80 to economy and nothing
            // to totalCost, since bonus items are free.
            if (count == 0) continue;
            vendorCodesSet.add(bonus.getVendorCode());
            hasBonus = true;
            // A bonus with no goods still counts toward the vendor codes and bonus count, but adds
            // 0 weight and 0 economy.
            double price = (bonus.getGoods() != null ? bonus.getGoods().getPriceWithSale() : 0);
            double weight = (bonus.getGoods() != null ? bonus.getGoods().getWeight() : 0);
            totalWeight += weight * count;
            economy += price * count;
            currentBonusCount += count;
        }
        // Vendor codes are counted once across goods and bonuses, so a good and a bonus with the
        // same code make a total of 1.
        totalCount = vendorCodesSet.size();
    }
    public List<Bonus> getBonusList() {
        return bonusList;
    }

    public int getCurrentBonusCount()
    {
        return Math.round(currentBonusCount);
    }

    public double getEconomy() {
        return economy;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }
    public int getLastBonusCount()
    {
        return Math.round(lastBonusCount);
    }

    public ResponseButtons getResponseButtons() {
        return responseButtons;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public boolean isBonusCountChanged() {
        return bonusCountChanged;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
    public boolean isHasBonus() {
        return hasBonus;
    }

    public void setBonusCountChanged(boolean bonusCountChanged)
    {
        this.bonusCountChanged = bonusCountChanged;
    }

    public void setLastBonusCount(float lastBonusCount) {
        this.lastBonusCount = lastBonusCount;
    }

    public void setResponseButtons(ResponseButtons responseButtons) {
        this.responseButtons = responseButtons;
    }

    /**
     * Returns this so the message can be chained onto construction or empty().
     */
    public CartDTO setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
        return this;
    }
    public static CartDTO empty()
    {
        CartDTO dto =  new CartDTO(new ArrayList<Goods>(),
                new ArrayList<Bonus>());
        return dto;
    }
}
