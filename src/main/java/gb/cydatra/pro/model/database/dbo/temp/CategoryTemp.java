/*
 * Links a record, keyed by a string id, to a category code within a shop, one row per id in
 * categories_temp. Gson fills it from JSON and ORMLite stores it. Every column is indexed.
 * getColumns builds a comma-separated list of the four column names, ready to be placed in a raw
 * SQL statement.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.CategoryTempDAO;

import java.util.Arrays;

@DatabaseTable(tableName = CategoryTemp.TABLE_NAME, daoClass = CategoryTempDAO.class)
public class CategoryTemp {

    public static final String TABLE_NAME = "categories_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_VENDOR_CODE = "vendor_code";
    public static final String C_GROUP_CODE = "group_code";

    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id; // ссылка на номенклатуру

    /**
     * Joins the constants in the order id, shop, group code, vendor code, which gives
     * "_id,shop_ref,group_code,vendor_code". Reordering the list changes the column order of any
     * statement built from it.
     */
    public static String getColumns() {
        return TextUtils.join(",", Arrays.asList(
                C_ID,
                C_SHOP_REF,
                C_GROUP_CODE,
                C_VENDOR_CODE
        ));
    }

    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    @SerializedName("Магазин")
    private String shopRef; // реф на магазин

    /**
     * The field name is code but the column is group_code, so queries must use C_GROUP_CODE.
     */
    @DatabaseField(columnName = C_GROUP_CODE, dataType = DataType.STRING, index = true)
    @SerializedName("Код")
    private String code; // код категории

    /**
     * Also indexed, so rows can be selected by vendor code as well as by shop or group code.
     */
    @DatabaseField(columnName = C_VENDOR_CODE, dataType = DataType.STRING, index = true)
    @SerializedName("Артикул")
    private String vendorCode; // артикул номенклатуры

    public CategoryTemp() {
        // all persisted classes must define a no-arg constructor with at least package visibility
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

    public String getVendorCode() {
        return vendorCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }
}
