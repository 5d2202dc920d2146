/*
 * Snapshots one cart line into a Gson payload for sending an order, with JSON keys taken from the
 * Russian names in the annotations. The constructor copies each value from the cart record once,
 * so later changes to that record do not reach an already built item.
 */
package gb.cydatra.pro.model.pojo;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.database.dbo.CartGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Данные о товаре для отправки заказа
 */

public class CartGoodsForSending {
    @SerializedName("Артикул")
    private String vendorCode;
    @SerializedName("Цена")
    private double price;
    @SerializedName("ЦенаСоСкидкой")
    private double priceWithSale;
    @SerializedName("Количество")
    private double count;
    @SerializedName("Вес")
    private double weight;
    @SerializedName("Скидка")
    private double sale;
    @SerializedName("СкидкаПоПромокоду")
    private double promoDiscount;
    @SerializedName("АвтоЗаказ")
    private final boolean auto;

    public CartGoodsForSending(CartGoods goods) {
        vendorCode = goods.getVendorCode();
        price = goods.getPrice();
        priceWithSale = goods.getPriceWithSale();
        count = goods.getCount();
        weight = goods.getWeight();
        sale = goods.getSale();
        promoDiscount = goods.getPromoDiscount();
        auto = goods.isAutoOrder();
    }

    /**
     * Builds one payload item per cart entry, keeping list order; an empty cart gives an empty
     * list.
     */
    public static List<CartGoodsForSending> createFromList(List<CartGoods> goods)
    {
        List<CartGoodsForSending> list = new ArrayList<>();
        for(CartGoods item: goods)
        {
            list.add(new CartGoodsForSending(item));
        }

        return list;
    }
}
