/*
 * Holds one row of categories_temp that pairs a group code with an article for a shop, stored
 * through CategoryTempDAO. Gson fills the shop reference, code and article from the keys in
 * @SerializedName, and all four columns are indexed.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.CategoryTempDAO;

import java.util.Arrays;

@DatabaseTable(daoClass = CategoryTempDAO.class, tableName = CategoryTemp.TABLE_NAME)
public class CategoryTemp {
    public static final String TABLE_NAME = "categories_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_GROUP_CODE = "group_code";
    public static final String C_ARTICLE = "vendor_code";

    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    private String shopRef;

    /**
     * The field is named code but its column is group_code, so queries must use C_GROUP_CODE
     * rather than the field name.
     */
    @SerializedName("Код")
    @DatabaseField(index = true, columnName = C_GROUP_CODE, dataType = DataType.STRING)
    private String code;

    /**
     * The article is stored in the column vendor_code, so queries use C_ARTICLE rather than the
     * field name.
     */
    @SerializedName("Артикул")
    @DatabaseField(index = true, columnName = C_ARTICLE, dataType = DataType.STRING)
    private String article;

    /**
     * Joins the four column names with commas, giving _id,shop_ref,group_code,vendor_code, a list
     * ready for a raw SQL column clause; a new column is left out of it until its constant is
     * added to this list.
     */
    public static String getColumns() {
        return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REF, C_GROUP_CODE, C_ARTICLE));
    }

    public String getArticle() { return article; }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setArticle(String article) { this.article = article; }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
