/*
 * Describes one row of the promotion_goods_temp table and, through the same fields, one JSON
 * object. ORMLite builds the table from the @DatabaseField annotations and uses
 * PromotionGoodsTempDAO for it. Gson fills the fields from the keys named in @SerializedName. The
 * column names are public constants, so query code can use the same names the annotations declare.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.PromotionGoodsTempDAO;

/**
 * daoClass makes ORMLite's DAO lookup for this class return a PromotionGoodsTempDAO instead of a
 * plain generic DAO.
 */
@DatabaseTable(tableName = PromotionGoodsTemp.TABLE_NAME, daoClass = PromotionGoodsTempDAO.class)
public class PromotionGoodsTemp {

    public final static String TABLE_NAME = "promotion_goods_temp";

    public final static String C_ID = "_id";
    public final static String C_SHOP_REFERENCE = "shop_reference";
    public final static String C_ARTICLE = "vendor_code";
    public final static String C_IS_SHOW_DISCOUNT_RUB = "is_show_discount_rub";
    public final static String C_IS_BONUS_PROMOTION = "is_bonus_promotion";
    public final static String C_RATING = "promotion_rating";
    public final static String C_DESCRIPTION = "promotion_desc";
    public final static String C_ACTION_CODE = "promotion_code";

    /*id*/
    @DatabaseField(id = true,
            columnName = C_ID,
            index = true,
            dataType = DataType.STRING)
    private String id;

    @DatabaseField(columnName = C_SHOP_REFERENCE,
            dataType = DataType.STRING,
            width = 36)
    @SerializedName("Магазин")
    private String shopRef;

    /**
     * The article column is indexed, unlike the shop reference, so lookups by article can use the
     * index instead of scanning the table. Width 25 is the column length ORMLite declares when it
     * creates the table.
     */
    @DatabaseField(columnName = C_ARTICLE,
            index = true,
            dataType = DataType.STRING,
            width = 25)
    @SerializedName("Артикул")
    private String article;

    /**
     * These are primitive fields. When a JSON key is absent, Gson leaves the field at its Java
     * default, so a missing flag reads as false and a missing rating or code reads as 0. That
     * cannot be told apart from a real false or zero.
     */
    @DatabaseField(columnName = C_IS_SHOW_DISCOUNT_RUB,
            dataType = DataType.BOOLEAN)
    @SerializedName("ОтображатьСкидкуВРублях")
    private boolean isShowDiscountRub;

    @DatabaseField(columnName = C_IS_BONUS_PROMOTION,
            dataType = DataType.BOOLEAN)
    @SerializedName("ЭтоБонуснаяАкция")
    private boolean isBonusPromotion;

    @DatabaseField(columnName = C_RATING,
            dataType = DataType.INTEGER)
    @SerializedName("Рейтинг")
    private int rating;

    @DatabaseField(columnName = C_DESCRIPTION,
            dataType = DataType.STRING,
            width = 20)
    @SerializedName("Описание")
    private String description;

    /**
     * The code is stored as INTEGER and read into an int. A JSON number with a fraction, or one
     * beyond the int range, makes Gson fail to parse instead of truncating it.
     */
    @SerializedName("КодАкции")
    @DatabaseField(columnName = C_ACTION_CODE,
            dataType = DataType.INTEGER)
    private int promotionCode;

    public String getShopRef() {
        return shopRef;
    }

    public String getArticle() {
        return article;
    }

    public boolean isShowDiscountRub() {
        return isShowDiscountRub;
    }

    public boolean isBonusPromotion() {
        return isBonusPromotion;
    }

    public int getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getPromotionCode() {
        return promotionCode;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setShowDiscountRub(boolean showDiscountRub) {
        isShowDiscountRub = showDiscountRub;
    }

    public void setBonusPromotion(boolean bonusPromotion) {
        isBonusPromotion = bonusPromotion;
    }

    public void setRating(int rating) {
        this.rating = rating;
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
}
