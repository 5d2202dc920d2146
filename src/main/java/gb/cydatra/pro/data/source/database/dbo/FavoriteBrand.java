/*
 * Maps one row of the favorite_brands table, keyed by a string id and tied to a shop through
 * shopRef. Gson fills it from JSON using the SerializedName keys on every field except id. ORMLite
 * persists each field under its column constant. getColumns joins those constants into a
 * comma-separated list, and plain getters and setters expose each field.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.FavoriteBrandDao;

import java.util.Arrays;

@DatabaseTable(tableName = FavoriteBrand.TABLE_NAME, daoClass = FavoriteBrandDao.class)
public class FavoriteBrand {

  public static final String TABLE_NAME = "favorite_brands";

  public static final String C_ID = "_id";
  public static final String C_SHOP_REF = "shop_ref";
  public static final String C_CODE = "code";
  public static final String C_NAME = "name";
  public static final String C_IMAGE_URL = "image_url";
  public static final String C_RATING = "rating";
  public static final String C_CODE_BRAND = "code_brand";
  public static final String C_GOODS_COUNT = "goods_count";

  /**
   * The caller supplies this key; it is not generated. With no SerializedName, Gson matches it to
   * a JSON key named id.
   */
  @DatabaseField(dataType = DataType.STRING, columnName = C_ID, id = true, index = true)
  private String id;

  /**
   * Indexed, like shop_ref, so lookups by code or by shop avoid a full table scan.
   */
  @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
  @SerializedName("Код")
  private int code;

  /**
   * Kept apart from code; the class sets neither from the other.
   */
  @DatabaseField(columnName = C_CODE_BRAND, dataType = DataType.INTEGER)
  @SerializedName("БрендКод")
  private int codeBrand;

  @DatabaseField(columnName = C_GOODS_COUNT, dataType = DataType.INTEGER)
  @SerializedName("КоличествоТоваров")
  private int goodsCount;

  @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
  @SerializedName("Наименование")
  private String name;

  @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
  @SerializedName("УРЛКартинки")
  private String imageUrl;

  /**
   * An INTEGER column, so any fractional rating in the JSON would not fit this int field.
   */
  @DatabaseField(columnName = C_RATING, dataType = DataType.INTEGER)
  @SerializedName("Рейтинг")
  private int rating;

  @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
  @SerializedName("Магазин")
  private String shopRef;

  /**
   * Returns "_id,shop_ref,code,name,image_url,rating,code_brand,goods_count": 8 columns in this
   * listed order, which differs from the field order.
   */
  public static String getColumns() {
    return TextUtils.join(",", Arrays.asList(
        C_ID, C_SHOP_REF, C_CODE, C_NAME, C_IMAGE_URL, C_RATING, C_CODE_BRAND, C_GOODS_COUNT
    ));
  }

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

  /**
   * The setters store values as given, with no range or null checks, so 0 or negative counts and
   * ratings are kept unchanged.
   */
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
