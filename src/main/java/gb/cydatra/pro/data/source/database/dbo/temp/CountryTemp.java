/*
 * Carries one country entry, with a shop reference, an integer code and a name, filled by Gson
 * from the keys in @SerializedName and stored by OrmLite in countries_temp through CountryTempDAO.
 * Only the id and shop reference columns are indexed.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.CountryTempDAO;

@DatabaseTable(daoClass = CountryTempDAO.class, tableName = CountryTemp.TABLE_NAME)
public class CountryTemp {
    public static final String TABLE_NAME = "countries_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";

    @SuppressWarnings("unused")
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    private String shopRef;

    /**
     * Defaults to -1, and Gson keeps that value when the code key is absent, so an unknown country
     * code reads as -1 rather than 0.
     */
    @SerializedName("Код")
    @DatabaseField(index = false, columnName = C_CODE, dataType = DataType.INTEGER)
    private int code = -1;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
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
     * Alias of getCode that returns the same field.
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
