/*
 * Holds one favorite-brand entry per row of favorite_brands_temp, parsed by Gson and saved by
 * ORMLite through the same fields. Each entry carries two separate numbers, codeBrand and code,
 * under their own columns and JSON keys. Besides the id, only code and shopRef are indexed. The
 * class declares no constructor, so both libraries call the implicit public no-arg one, and every
 * int field stays 0 when its JSON key is absent.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.FavoriteBrandTempDao;

@DatabaseTable(tableName = FavoriteBrandTemp.TABLE_NAME, daoClass = FavoriteBrandTempDao.class)
public class FavoriteBrandTemp {

    public static final String TABLE_NAME = "favorite_brands_temp";
    public static final String C_ID = "_id";
    public static final String C_CODE_BRAND = "code_brand";
    public static final String C_NAME = "name";
    public static final String C_IMAGE_URL = "image_url";
    public static final String C_CODE = "code";
    public static final String C_RATING = "rating";
    public static final String C_GOODS_COUNT = "goods_count";
    public static final String C_SHOP_REF = "shop_ref";

    /**
     * Primary key with no JSON key annotation, so Gson fills it only from a key named exactly id;
     * otherwise it must be set through setId before ORMLite can create or update the row.
     */
    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id;

    /**
     * Kept apart from code: getCodeBrand and getCode read different fields, so a caller must pick
     * the one that matches the column it queries.
     */
    @DatabaseField(columnName = C_CODE_BRAND, dataType = DataType.INTEGER)
    @SerializedName("БрендКод")
    private int codeBrand; // БрендКод

    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name; // Наименование

    @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
    @SerializedName("УРЛКартинки")
    private String imageUrl; // УРЛКартинки

    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
    @SerializedName("Код")
    private int code; // Код

    /**
     * Neither rating nor goodsCount has a range check, and a missing key gives 0, which cannot be
     * told apart from a real zero.
     */
    @DatabaseField(columnName = C_RATING, dataType = DataType.INTEGER)
    @SerializedName("Рейтинг")
    private int rating; // Рейтинг

    @DatabaseField(columnName = C_GOODS_COUNT, dataType = DataType.INTEGER)
    @SerializedName("КоличествоТоваров")
    private int goodsCount; // КоличествоТоваров

    /**
     * Indexed so that rows for one shop can be selected without touching the id.
     */
    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    @SerializedName("Магазин")
    private String shopRef; // Магазин

    public int getCode() {
        return code;
    }

    public int getCodeBrand() {
        return codeBrand;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeBrand(int codeBrand) {
        this.codeBrand = codeBrand;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

}
