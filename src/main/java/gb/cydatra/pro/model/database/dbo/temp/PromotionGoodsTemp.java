/*
 * Maps one promotion entry to the promotion_goods_temp table through ORMLite and
 * PromotionGoodsTempDAO, with Gson filling each annotated field from its JSON key. Each row links
 * a vendor code and a shop to a promotion code, rating, description and two display flags; id has
 * no JSON key and is set through setId.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.PromotionGoodsTempDAO;

@DatabaseTable(tableName = PromotionGoodsTemp.TABLE_NAME, daoClass = PromotionGoodsTempDAO.class)
public class PromotionGoodsTemp {

    public static final String  TABLE_NAME = "promotion_goods_temp";

    public static final String C_ACTION_CODE = "promotion_code";
    public static final String C_DESCRIPTION = "promotion_desc";
    public static final String C_ID = "_id";
    public static final String C_IS_BONUS_PROMOTION = "is_bonus_promotion";
    public static final String C_IS_SHOW_DISCOUNT_RUB = "is_show_discount_rub";
    public static final String C_RATING = "promotion_rating";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_VENDOR_CODE = "vendor_code";

    /**
     * vendor_code is the same column name GoodsTemp uses and is indexed here as well; width 25
     * sets the declared width of the column in the generated table.
     */
    @SerializedName("Артикул")
    @DatabaseField(columnName = C_VENDOR_CODE, dataType = DataType.STRING, index = true, width = 25)
    private String vendorCode;
    @SerializedName("ОтображатьСкидкуВРублях")
    @DatabaseField(columnName = C_IS_SHOW_DISCOUNT_RUB, dataType = DataType.BOOLEAN)
    private boolean isShowDiscountRub;
    /**
     * shopRef has a declared width of 36 and, unlike the shop columns in the other tables of this
     * package, is not indexed.
     */
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
    private String shopRef;
    @SerializedName("Рейтинг")
    @DatabaseField(columnName = C_RATING, dataType = DataType.INTEGER)
    private int rating;
    @SerializedName("ЭтоБонуснаяАкция")
    @DatabaseField(columnName = C_IS_BONUS_PROMOTION, dataType = DataType.BOOLEAN)
    private boolean isBonusPromotion;
    /**
     * description is declared with width 20, the narrowest string column in this class.
     */
    @SerializedName("Описание")
    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING, width = 20)
    private String description;
    /**
     * promotionCode is stored in the column named by C_ACTION_CODE, promotion_code; a missing key
     * leaves 0.
     */
    @SerializedName("КодАкции")
    @DatabaseField(columnName = C_ACTION_CODE, dataType = DataType.INTEGER)
    private int promotionCode;
    /**
     * Primary key string with no JSON key; it stays null until setId is called.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, id = true, index = true)
    private String id;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getPromotionCode() {
        return promotionCode;
    }

    public int getRating() {
        return rating;
    }

    public String getShopRef() {
        return shopRef;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public boolean isBonusPromotion() {
        return isBonusPromotion;
    }

    public boolean isShowDiscountRub() {
        return isShowDiscountRub;
    }

    /**
     * The setters for the two flags drop the is prefix, while the getters keep it.
     */
    public void setBonusPromotion(boolean bonusPromotion) {
        isBonusPromotion = bonusPromotion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotionCode(int promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setShowDiscountRub(boolean showDiscountRub) {
        isShowDiscountRub = showDiscountRub;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

}
