/*
 * Represents a catalog group row in category_groups_temp and the matching JSON object, with
 * ORMLite and Gson sharing the annotated fields. Groups link to a parent through parentRef, a
 * string column with an index, so the children of a group can be selected by that value. The order
 * and count fields carry the sort position and the number of items sent with each group. isDemo
 * has no JSON key annotation, so it is set through setDemo or by a key named exactly isDemo.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.CategoryGroupTempDAO;

@DatabaseTable(tableName = CategoryGroupTemp.TABLE_NAME, daoClass = CategoryGroupTempDAO.class)
public class CategoryGroupTemp {

    public static final String TABLE_NAME = "category_groups_temp";
    public static final String C_ID = "_id";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    public static final String C_PARENT = "parent";
    public static final String C_ORDER = "item_order";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_COUNT = "count";

    /**
     * Indexed as well as being the primary key. It must be set before the row is created or
     * updated, because ORMLite addresses rows by it.
     */
    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id; // Ссылка || Основной ключ обмена

    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, index = true)
    @SerializedName("Наименование")
    private String name; // Наименование

    /**
     * A string here, unlike the int codes of the brand and country classes, so comparisons must
     * use equals rather than ==.
     */
    @DatabaseField(columnName = C_CODE, dataType = DataType.STRING, index = true)
    @SerializedName("Код")
    private String code; // Код

    @DatabaseField(columnName = C_PARENT, dataType = DataType.STRING, index = true)
    @SerializedName("РодительКод")
    private String parentRef; // ссылка на родителя

    /**
     * ORDER is an SQL keyword. Because the column is named item_order, queries can name it without
     * quoting, but they must use C_ORDER and not the field name.
     */
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    @SerializedName("Порядок")
    private int order; // Порядок

    /**
     * A JSON object without this key leaves the count at 0, which looks the same as an empty
     * category.
     */
    @DatabaseField(columnName = C_COUNT, dataType = DataType.INTEGER)
    @SerializedName("КоличествоТоваров")
    private int count; // число товаров в категории

    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo; // если флаг = 1, то категория содержит демо-элементы

    @DatabaseField(columnName = C_SHOP_REF, dataType = DataType.STRING, index = true)
    @SerializedName("Магазин")
    private String shopRef; // реф на магазин

    public CategoryGroupTemp() {
        // all persisted classes must define a no-arg constructor with at least package visibility
    }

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
