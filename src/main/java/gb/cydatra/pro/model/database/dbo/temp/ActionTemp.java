/*
 * Holds one row of the action_temp table and one object parsed from JSON, with each annotated
 * field serving both roles. ORMLite maps fields to the columns named by the C_ constants, and Gson
 * fills the same fields from the keys given in @SerializedName. The id field has no JSON key
 * annotation, so Gson can fill it only from a key named exactly id; otherwise callers set it
 * through setId before the row is stored. The public constants let DAO code and raw queries name
 * the table and columns without repeating the strings.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.ActionTempDAO;

@DatabaseTable(tableName = ActionTemp.TABLE_NAME, daoClass = ActionTempDAO.class)
public class ActionTemp {

    public static final String TABLE_NAME = "action_temp";
    public static final String C_ID = "_id";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    public static final String C_PARENT = "parent";
    public static final String C_IS_GROUP = "is_group";
    public static final String C_IS_BONUS = "is_bonus";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_BANNER_URL = "banner_url";

    /**
     * Primary key: ORMLite finds an existing row by this value, so two objects with the same id
     * address one row, and it must be set before create or update.
     */
    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id; //    id акции

    /**
     * The width of 50 only shapes the column ORMLite declares; nothing in this class shortens a
     * longer name.
     */
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, width = 50)
    @SerializedName("Наименование")
    private String name; //    Наименование

    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
    @SerializedName("Код")
    private int code; //    Код

    /**
     * Unlike the string parentRef in CategoryGroupTemp, the parent here is an int, so a JSON
     * object without this key leaves it at 0.
     */
    @DatabaseField(columnName = C_PARENT, dataType = DataType.INTEGER)
    @SerializedName("Родитель")
    private int parent; //    Родитель

    @DatabaseField(columnName = C_IS_GROUP, dataType = DataType.BOOLEAN)
    @SerializedName("ЭтоГруппа")
    private boolean isGroup; //    ЭтоГруппа

    @DatabaseField(columnName = C_IS_BONUS, dataType = DataType.BOOLEAN)
    @SerializedName("Бонусная")
    private boolean isBonus; //    Бонусная

    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
    @SerializedName("Магазин")
    private String shopRef; // ref на магазин

    @DatabaseField(columnName = C_BANNER_URL, dataType = DataType.STRING)
    @SerializedName("URLБаннера")
    private String bannerUrl; // URLБаннера

    public ActionTemp() {
        // all persisted classes must define a no-arg constructor with at least package visibility
    }

    public String getBannerUrl() {
        return bannerUrl;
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

    public int getParent() {
        return parent;
    }

    public String getShopRef() {
        return shopRef;
    }

    public boolean isBonus() {
        return isBonus;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBonus(boolean bonus) {
        isBonus = bonus;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Returns this so a caller can chain, for example new ActionTemp().setId(x); every other
     * setter in this class returns void.
     */
    public ActionTemp setId(String id) {
        this.id = id;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
