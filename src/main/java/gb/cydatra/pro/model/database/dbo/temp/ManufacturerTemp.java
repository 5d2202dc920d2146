/*
 * Maps one manufacturer row to the manufacturers_temp table through ORMLite and
 * ManufacturerTempDAO, with name, shop and code filled by Gson from the annotated JSON keys and
 * the string id set through setId.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.ManufacturerTempDAO;

@DatabaseTable(tableName = ManufacturerTemp.TABLE_NAME, daoClass = ManufacturerTempDAO.class)
public class ManufacturerTemp {
    public static final String  TABLE_NAME = "manufacturers_temp";

    public static final String C_CODE = "code";
    public static final String C_ID = "_id";
    public static final String C_NAME = "name";
    public static final String C_SHOP_REF = "shop_ref";

    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, id = true, index = true)
    private String id;
    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, index = true)
    private String name;
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    private String shopRef;
    /**
     * code starts at -1, so an object parsed from JSON without this key keeps -1 and can be told
     * apart from a real code 0; it is an int column, the same type as manufacturerRef in
     * GoodsTemp.
     */
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
    private int code = -1;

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
     * Returns code, the same value as getCode.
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
