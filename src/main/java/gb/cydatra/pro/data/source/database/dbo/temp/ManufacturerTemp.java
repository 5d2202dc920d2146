/*
 * Holds one manufacturer that Gson fills from JSON with Cyrillic keys and that ORMLite stores in
 * manufacturers_temp through ManufacturerTempDAO. Each row has a string id, an integer code, a
 * shop reference and a name.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.ManufacturerTempDAO;

/**
 * Gson calls the implicit no-argument constructor, so code starts at -1 and stays -1 when the JSON
 * lacks its key. That -1 is then what both getCode and getValue return.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = ManufacturerTemp.TABLE_NAME, daoClass = ManufacturerTempDAO.class)
public class ManufacturerTemp {
    public static final String TABLE_NAME = "manufacturers_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    //id
    @DatabaseField(columnName = C_ID, index = true, id = true, dataType = DataType.STRING)
    private String id;
    //manufacturer parameters
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, index = true, dataType = DataType.INTEGER)
    private int code = -1;
    /**
     * Shop, name and code are all indexed.
     */
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
    private String shopRef;
    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;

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
     * Reads the same code field as getCode, so the two always return the same number.
     */
    public int getValue() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * ORMLite does not generate the id, so it must be set before the row is created.
     */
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
