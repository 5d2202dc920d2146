/*
 * Maps a country record to the countries_temp table through ORMLite and to a JSON object through
 * Gson, sharing one set of fields. Only id and shopRef get indexes. getValue returns the same
 * number as getCode.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.CountryTempDAO;

@DatabaseTable(tableName = CountryTemp.TABLE_NAME, daoClass = CountryTempDAO.class)
public class CountryTemp {

    public static final String TABLE_NAME = "countries_temp";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_ID = "_id";

    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id; // Ссылка

    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name; // Наименование

    /**
     * Starts at -1. ORMLite and Gson both create instances through the no-arg constructor, so the
     * initializer runs, and a JSON object lacking this key keeps -1 rather than 0.
     */
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER)
    @SerializedName("Код")
    private int code = -1; // Код

    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    @SerializedName("Магазин")
    private String shopRef; // реф на магазин

    public CountryTemp() {
        // all persisted classes must define a no-arg constructor with at least package visibility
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
     * Reads the same code field as getCode, so both methods always return equal values.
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
