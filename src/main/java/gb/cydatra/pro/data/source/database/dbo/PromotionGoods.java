/*
 * Represents a promotion that applies to one article in one shop. It is mapped both to the JSON
 * keys Gson reads and to the ORMLite "promotion_goods" table. Unlike the server-supplied fields,
 * the string primary key has no JSON key, so callers assign it with setId before the row is
 * written. getColumns gives the full column list in a fixed order for code that works with the
 * table by column name.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.PromotionGoodsDAO;

import java.util.Arrays;

@DatabaseTable(tableName = PromotionGoods.TABLE_NAME, daoClass = PromotionGoodsDAO.class)
public class PromotionGoods
{
    public static final String TABLE_NAME = "promotion_goods";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_ARTICLE = "vendor_code";
    public static final String C_ACTION_CODE = "promotion_code";
    public static final String C_IS_BONUS_PROMOTION = "is_bonus_promotion";
    public static final String C_DESCRIPTION = "promotion_desc";
    public static final String C_RATING = "promotion_rating";
    public static final String C_IS_SHOW_DISCOUNT_RUB = "is_show_discount_rub";


    /**
     * ORMLite treats this as the primary key and does not generate it, so it must be set before
     * create, and rows are matched by it on update, delete and queryForId.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, index = true, id = true)
    private String id;

    /**
     * width sets the declared column size in the generated schema; 36 characters are reserved for
     * the shop reference.
     */
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
    @SerializedName("Магазин")
    private String shopRef;

    /**
     * Indexed because promotions are looked up by article; the declared width is 25 characters.
     */
    @DatabaseField(columnName = C_ARTICLE, dataType = DataType.STRING, width = 25, index = true)
    @SerializedName("Артикул")
    private String article;

    /**
     * Primitive int, so a JSON object without this key yields promotion code 0.
     */
    @DatabaseField(columnName = C_ACTION_CODE, dataType = DataType.INTEGER)
    @SerializedName("КодАкции")
    private int promotionCode;

    @DatabaseField(columnName = C_IS_BONUS_PROMOTION, dataType = DataType.BOOLEAN)
    @SerializedName("ЭтоБонуснаяАкция")
    private boolean isBonusPromotion;

    /**
     * Declared with width 20 in the schema, narrower than the other string columns.
     */
    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING, width = 20)
    @SerializedName("Описание")
    private String description;

    @DatabaseField(columnName = C_RATING, dataType = DataType.INTEGER)
    @SerializedName("Рейтинг")
    private int rating;

    @DatabaseField(columnName = C_IS_SHOW_DISCOUNT_RUB, dataType = DataType.BOOLEAN)
    @SerializedName("ОтображатьСкидкуВРублях")
    private boolean isShowDiscountRub;

    /**
     * Joins all eight column names in declaration order, giving
     * "_id,shop_reference,vendor_code,promotion_code,is_bonus_promotion,promotion_desc,promotion_rating,is_show_discount_rub";
     * any caller that pairs this list with values by position depends on that order.
     */
    public static String getColumns() {

        return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REFERENCE, C_ARTICLE, C_ACTION_CODE,
                C_IS_BONUS_PROMOTION, C_DESCRIPTION, C_RATING, C_IS_SHOW_DISCOUNT_RUB));
    }

    public String getArticle()
    {
        return article;
    }
    public String getDescription()
    {
        return description;
    }
    public String getId()
    {
        return id;
    }
    public int getPromotionCode()
    {
        return promotionCode;
    }
    public int getRating()
    {
        return rating;
    }
    public String getShopRef()
    {
        return shopRef;
    }

    public boolean isBonusPromotion()
    {
        return isBonusPromotion;
    }

    public boolean isShowDiscountRub()
    {
        return isShowDiscountRub;
    }

    public void setArticle(String article)
    {
        this.article = article;
    }

    public void setBonusPromotion(boolean bonusPromotion)
    {
        isBonusPromotion = bonusPromotion;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPromotionCode(int promotionCode)
    {
        this.promotionCode = promotionCode;
    }

    public void setRating(int rating)
    {
        this.rating = rating;
    }

    public void setShopRef(String shopRef)
    {
        this.shopRef = shopRef;
    }

    public void setShowDiscountRub(boolean showDiscountRub)
    {
        isShowDiscountRub = showDiscountRub;
    }
}
