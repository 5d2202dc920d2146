/*
 * Carries one record with a shop reference, an integer code, a name, a banner URL, group and bonus
 * flags and an integer parent code. Gson fills each data field from the JSON key named in its
 * @SerializedName, and OrmLite stores the same fields in the action_temp table through
 * ActionTempDAO, so one object serves both steps. The public C_ constants let queries name columns
 * without repeating string literals, and changing one renames that column in the schema.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.ActionTempDAO;

@DatabaseTable(daoClass = ActionTempDAO.class, tableName = ActionTemp.TABLE_NAME)
public class ActionTemp {
    public static final String TABLE_NAME = "action_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_BANNER_URL = "banner_url";
    public static final String C_IS_GROUP = "is_group";
    public static final String C_PARENT = "parent";
    public static final String C_IS_BONUS = "is_bonus";

    @SuppressWarnings("unused")
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(width = 36, columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopRef;

    /**
     * Stays 0 when the JSON omits the key, since an int field cannot be null; the index speeds
     * lookups by code.
     */
    @SerializedName("Код")
    @DatabaseField(index = true, columnName = C_CODE, dataType = DataType.INTEGER)
    private int code;

    @SerializedName("Наименование")
    @DatabaseField(width = 50, columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("URLБаннера")
    @DatabaseField(columnName = C_BANNER_URL, dataType = DataType.STRING)
    private String bannerUrl;

    @SerializedName("ЭтоГруппа")
    @DatabaseField(columnName = C_IS_GROUP, dataType = DataType.BOOLEAN)
    private boolean isGroup;

    /**
     * The parent is kept as an integer code, not as an object reference, so linking a row to its
     * parent is left to queries on the parent column.
     */
    @SerializedName("Родитель")
    @DatabaseField(columnName = C_PARENT, dataType = DataType.INTEGER)
    private int parent;

    @SerializedName("Бонусная")
    @DatabaseField(columnName = C_IS_BONUS, dataType = DataType.BOOLEAN)
    private boolean isBonus;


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
     * Returns this, unlike the other setters, so the id can be assigned in the same expression
     * that passes the object on, e.g. dao.create(item.setId(key)).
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
