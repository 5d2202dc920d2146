/*
 * Extends the order line payload with a catalog-presence flag, serialized by Gson under its own
 * Russian key next to the inherited fields.
 */
package gb.cydatra.pro.model.pojo;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.database.dbo.CartGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Данные о товаре для отправки заказа (с полем isOnCatalog).
 */

public class CartGoodsForSendingWithIsOnCatalog extends CartGoodsForSending {
    public CartGoodsForSendingWithIsOnCatalog(CartGoods goods) {
        super(goods);
        isOnCatalog = goods.isOnCatalog();
    }

    @SerializedName("ЕстьВКаталоге")
    private boolean isOnCatalog;

    /**
     * Hides the parent's static factory; the result is typed to the base class so either variant
     * fits the same callers.
     */
    public static List<CartGoodsForSending> createFromList(List<CartGoods> goods) {
        List<CartGoodsForSending> list = new ArrayList<>();
        for (CartGoods item : goods) {
            list.add(new CartGoodsForSendingWithIsOnCatalog(item));
        }

        return list;
    }
}
