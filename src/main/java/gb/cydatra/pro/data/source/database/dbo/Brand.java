/*
 * Maps one brand to the brands table through ORMLite and to JSON through Gson, with shop reference
 * and name indexed alongside the _id key. getColumns gives the comma-joined column names, and the
 * code is exposed twice, through getCode and getValue.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.BrandDAO;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(daoClass = BrandDAO.class, tableName = Brand.TABLE_NAME)
public class Brand {

    public static final String TABLE_NAME = "brands";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";

    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_ID)
    private String id;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_SHOP_REF)
    @SerializedName("Магазин")
    private String shopRef;

    /**
     * Starts at -1, which remains until setCode or a loaded value replaces it, so an unset code
     * can be told apart from a real code of 0.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_CODE)
    @SerializedName("Код")
    private int code = -1;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_NAME)
    @SerializedName("Наименование")
    private String name;

    /**
     * Yields "_id,shop_ref,code,name", the same order as the constants.
     */
    public static String getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add(C_ID);
        columns.add(C_SHOP_REF);
        columns.add(C_CODE);
        columns.add(C_NAME);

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
     * Returns the same value as getCode, e.g. -1 on a fresh instance.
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
