/*
 * Describes one catalog group as stored by ORMLite in category_groups and read from JSON by Gson,
 * and converts it into a Group through toGroup. Persisted columns carry the group's code, name,
 * parent reference, sort position, item count and a demo flag. isParent exists only in memory, so
 * it must be set with setIsParent before toGroup for the Group to carry it. getColumns lists the
 * persisted columns as one comma-joined string.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.CategoryGroupDAO;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(daoClass = CategoryGroupDAO.class, tableName = CategoryGroup.TABLE_NAME)
public class CategoryGroup {

    public static final String TABLE_NAME = "category_groups";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_PARENT = "parent";
    /**
     * A column literally named order would clash with the reserved SQL word ORDER in raw queries,
     * such as ones built from getColumns; item_order avoids that.
     */
    public static final String C_ORDER = "item_order";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_COUNT = "count";

    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_ID)
    private String id;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_SHOP_REF)
    @SerializedName("Магазин")
    private String shopRef;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_CODE)
    @SerializedName("Код")
    private String code;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_NAME)
    @SerializedName("Наименование")
    private String name;

    @DatabaseField(index = true, dataType = DataType.STRING, columnName = C_PARENT)
    @SerializedName("РодительКод")
    private String parentRef;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_ORDER)
    @SerializedName("Порядок")
    private int order;

    /**
     * Persisted but with no SerializedName, getter or setter; Gson maps it by its field name
     * isDemo, and outside this class it is read only through toGroup.
     */
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_DEMO)
    private boolean isDemo;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_COUNT)
    @SerializedName("КоличествоТоваров")
    private int count;

    /**
     * Not a column, so it is never stored and is false on every row loaded from the table until
     * setIsParent runs.
     */
    private boolean isParent = false;

    /**
     * Order here differs from the declarations:
     * _id,shop_ref,code,name,parent,is_demo,count,item_order.
     */
    public static String getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add(C_ID);
        columns.add(C_SHOP_REF);
        columns.add(C_CODE);
        columns.add(C_NAME);
        columns.add(C_PARENT);
        columns.add(C_IS_DEMO);
        columns.add(C_COUNT);
        columns.add(C_ORDER);

        return TextUtils.join(",", columns);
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

    public boolean isParent() {
        return isParent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsParent(boolean parent) {
        isParent = parent;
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

    /**
     * Copies this group's values into a new Group, except that the shop reference comes from
     * parentShopRef rather than this row's shopRef; fromCategory is set to true on every result.
     */
    public Group toGroup(String parentShopRef) {
        Group group = new Group();
        group.setId(getId());
        group.setCode(getCode());
        group.setName(getName());
        group.setShopRef(parentShopRef);
        group.setParentRef(parentRef);
        group.setDemo(isDemo);
        group.setCount(count);
        group.setIsParent(isParent);
        group.setFromCategory(true);
        group.setOrder(order);

        return group;
    }

}
