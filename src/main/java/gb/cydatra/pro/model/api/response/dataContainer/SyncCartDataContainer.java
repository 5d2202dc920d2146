/*
 * Holds cart goods and bonus lists read from the "cartGoodsList" and "bonusList" keys; each is
 * null when its key is absent.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.database.dbo.CartGoods;

import java.util.List;

public class SyncCartDataContainer {

    private List<CartGoods> cartGoodsList;
    private List<Bonus> bonusList;

    public List<CartGoods> getCartGoodsList() {
        return cartGoodsList;
    }

    public List<Bonus> getBonusList() {
        return bonusList;
    }


    /**
     * Void setters that keep the caller's list reference rather than a copy.
     */
    public void setBonusList(List<Bonus> bonusList) {
        this.bonusList = bonusList;
    }

    public void setCartGoodsList(List<CartGoods> cartGoodsList) {
        this.cartGoodsList = cartGoodsList;
    }
}
