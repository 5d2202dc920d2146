/*
 * Holds one favourite-brand entry for a shop in favorite_brands_temp: name, image URL, brand code,
 * code, rating and goods count. Gson fills every field except id from the keys in @SerializedName,
 * and OrmLite stores them through FavoriteBrandTempDao under the C_ column names. Only the id,
 * shop reference and code columns are indexed, so lookups by brand code or rating have no index to
 * use.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.FavoriteBrandTempDao;

@DatabaseTable(daoClass = FavoriteBrandTempDao.class, tableName = FavoriteBrandTemp.TABLE_NAME)
public class FavoriteBrandTemp {
    public static final String TABLE_NAME = "favorite_brands_temp";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_NAME = "name";
    public static final String C_IMAGE_URL = "image_url";
    public static final String C_CODE_BRAND = "code_brand";
    public static final String C_CODE = "code";
    public static final String C_RATING = "rating";
    public static final String C_GOODS_COUNT = "goods_count";

    @SuppressWarnings("unused")
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("УРЛКартинки")
    @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;

    /**
     * Separate from code below: the two come from different JSON keys and can differ, and each
     * stays 0 when its key is missing.
     */
    @SerializedName("БрендКод")
    @DatabaseField(columnName = C_CODE_BRAND, dataType = DataType.INTEGER)
    private int codeBrand;

    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, index = true, dataType = DataType.INTEGER)
    private int code;

    /**
     * Rating and goods count are plain integers with no range check here, and missing values read
     * as 0.
     */
    @SerializedName("Рейтинг")
    @DatabaseField(columnName = C_RATING, dataType = DataType.INTEGER)
    private int rating;

    @SerializedName("КоличествоТоваров")
    @DatabaseField(columnName = C_GOODS_COUNT, dataType = DataType.INTEGER)
    private int goodsCount;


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
