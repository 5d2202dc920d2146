/*
 * Holds a manufacturer record both as a row of the manufacturers table, read and written through
 * ManufacturerDAO, and as a Gson object keyed by the SerializedName values. Its state is an id, a
 * shop reference, a name and an integer code that getCode and getValue both return.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.ManufacturerDAO;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = Manufacturer.TABLE_NAME, daoClass = ManufacturerDAO.class)
public class Manufacturer {
    public static final String TABLE_NAME = "manufacturers";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";

    @DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;

    /**
     * The field starts at -1, so an instance whose code is never set, whether by setCode or by a
     * matching JSON key, reports -1 instead of 0.
     */
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, index = true, dataType = DataType.INTEGER)
    private int code = -1;

    /**
     * Joins the four column names into "_id,shop_ref,code,name", placing code before name unlike
     * the field order.
     */
    public static String getColumns() {
        List<String> columns = Arrays.asList(C_ID, C_SHOP_REF, C_CODE, C_NAME);
        return TextUtils.join(",", columns);
    }

    public int getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopRef() {
        return shopRef;
    }

    /**
     * This returns the same code value as getCode.
     */
    public int getValue() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
