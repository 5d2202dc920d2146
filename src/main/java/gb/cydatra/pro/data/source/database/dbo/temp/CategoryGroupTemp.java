/*
 * Describes one category group row in category_groups_temp: shop reference, name, string code,
 * goods count, display order, parent group code and a demo flag. Gson fills every field except id
 * and isDemo from the keys in @SerializedName, and OrmLite stores all of them through
 * CategoryGroupTempDAO. Groups link to each other by code: parentRef holds the code of another
 * group, and both the code and parent columns are indexed, so rows can be looked up by either one.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.CategoryGroupTempDAO;

@DatabaseTable(daoClass = CategoryGroupTempDAO.class, tableName = CategoryGroupTemp.TABLE_NAME)
public class CategoryGroupTemp {
    public static final String TABLE_NAME = "category_groups_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    public static final String C_COUNT = "count";
    /**
     * The column is named item_order because ORDER is an SQL keyword, and a plain order column
     * would need quoting in every raw query.
     */
    public static final String C_ORDER = "item_order";
    public static final String C_PARENT = "parent";
    public static final String C_IS_DEMO = "is_demo";

    @SuppressWarnings("unused")
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("Наименование")
    @DatabaseField(index = true, columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    /**
     * Unlike the integer codes in the other temp tables, this group code is a string, and the
     * parent column holds a code in the same string form.
     */
    @SerializedName("Код")
    @DatabaseField(index = true, columnName = C_CODE, dataType = DataType.STRING)
    private String code;

    @SerializedName("КоличествоТоваров")
    @DatabaseField(columnName = C_COUNT, dataType = DataType.INTEGER)
    private int count;

    @SerializedName("Порядок")
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    private int order;

    @SuppressWarnings("unused")
    @SerializedName("РодительКод")
    @DatabaseField(index = true, columnName = C_PARENT, dataType = DataType.STRING)
    private String parentRef;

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
