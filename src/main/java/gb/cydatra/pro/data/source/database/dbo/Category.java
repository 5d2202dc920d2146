/*
 * Maps one category record to the categories table through ORMLite and from JSON through Gson,
 * with every one of its four columns indexed. Only getters and setters sit beside getColumns,
 * which lists the columns in declaration order.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.CategoryDAO;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(daoClass = CategoryDAO.class, tableName = Category.TABLE_NAME)
public class Category {

    public static final String TABLE_NAME = "categories";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_GROUP_CODE = "group_code";
    public static final String C_ARTICLE = "vendor_code";

    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_ID)
    private String id;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_SHOP_REF)
    @SerializedName("Магазин")
    private String shopRef;

    /**
     * The code field is stored as text in a column named group_code, not code.
     */
    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_GROUP_CODE)
    @SerializedName("Код")
    private String code;

    /**
     * The article value lives in the vendor_code column.
     */
    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_ARTICLE)
    @SerializedName("Артикул")
    private String article;

    /**
     * Returns "_id,shop_ref,group_code,vendor_code".
     */
    public static String getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add(C_ID);
        columns.add(C_SHOP_REF);
        columns.add(C_GROUP_CODE);
        columns.add(C_ARTICLE);

        return TextUtils.join(",", columns);
    }

    public String getArticle() {
        return article;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores its argument in article, the value getArticle returns and vendor_code persists; there
     * is no setArticle.
     */
    public void setName(String article) {
        this.article = article;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

}
