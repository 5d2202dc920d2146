/*
 * Maps a manufacturer row of the "manufacturers" table for ORMLite, and maps its fields to JSON
 * keys for Gson. The key is a string id that the caller supplies, and the code is an integer.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ManufacturerDAO;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(daoClass = ManufacturerDAO.class, tableName = Manufacturer.TABLE_NAME)
public class Manufacturer {

    public static final String TABLE_NAME = "manufacturers";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";


    /**
     * The caller sets this primary key; the database does not generate it.
     */
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    @SerializedName("Магазин")
    private String shopRef;

    @DatabaseField(index = true, columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name;

    /**
     * Starts at -1, so an object whose code was never set, by Gson or by setCode, keeps -1. Stored
     * in an INTEGER column.
     */
    @DatabaseField(index = true, columnName = C_CODE, dataType = DataType.INTEGER)
    @SerializedName("Код")
    private int code = -1;

    /**
     * Returns the columns joined by commas in this order: "_id,shop_ref,code,name".
     */
    public static String getColumns() {
        List<String> columns = Arrays.asList(C_ID,C_SHOP_REF,C_CODE,C_NAME);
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
     * Returns the same code field as getCode, so the two always agree and setCode changes both.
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
