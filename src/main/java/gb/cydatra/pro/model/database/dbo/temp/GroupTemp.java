/*
 * Holds one product group row for the groups_temp table, filled by Gson from the JSON keys in the
 * SerializedName annotations and stored by ORMLite through GroupTempDAO. Each group has a
 * parentRef string, name, code, goods count and sort order; id and isDemo have no JSON key and are
 * set through their setters.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.GroupTempDAO;

@DatabaseTable(tableName = GroupTemp.TABLE_NAME, daoClass = GroupTempDAO.class)
public class GroupTemp {
    public static final String  TABLE_NAME = "groups_temp";

    public static final String C_CODE = "code";
    public static final String C_COUNT = "count";
    public static final String C_ID = "_id";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_NAME = "name";
    public static final String C_ORDER = "item_order";
    /**
     * The order field maps to item_order rather than order, since ORDER is an SQL keyword and
     * would need quoting as a column name.
     */
    public static final String C_PARENT = "parent";
    public static final String C_SHOP_REF = "shop_ref";

    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, id = true, index = true)
    private String id;
    /**
     * parentRef is an indexed string column for finding groups that share a parent; it stays null
     * when the JSON omits the key.
     */
    @SerializedName("Родитель")
    @DatabaseField(columnName = C_PARENT, dataType = DataType.STRING, index = true)
    private String parentRef;
    /**
     * count is an indexed int; a missing key leaves 0.
     */
    @SerializedName("КоличествоТоваров")
    @DatabaseField(columnName = C_COUNT, dataType = DataType.INTEGER, index = true)
    private int count;
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    private String shopRef;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, index = true)
    private String name;
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.STRING, index = true)
    private String code;
    /**
     * order is not indexed and defaults to 0, so groups whose JSON lacks it tie with each other
     * when sorted by item_order.
     */
    @SerializedName("Порядок")
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    private int order;
    /**
     * isDemo has no JSON key; it is false until setDemo is called.
     */
    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getParentRef() {
        return parentRef;
    }

    public String getShopRef() {
        return shopRef;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParentRef(String parentRef) {
        this.parentRef = parentRef;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

}
