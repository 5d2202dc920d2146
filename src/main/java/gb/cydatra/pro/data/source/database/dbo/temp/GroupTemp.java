/*
 * Holds one catalogue group that Gson fills from JSON with Cyrillic keys and that ORMLite stores
 * in groups_temp through GroupTempDAO. Each row has a string id, a code, a shop reference, a
 * parent reference, an order value and a product count. Only id and isDemo have no JSON key, so
 * those two are set through setters.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.GroupTempDAO;

/**
 * The implicit no-argument constructor serves both ORMLite, when it builds rows, and Gson, when it
 * parses.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = GroupTemp.TABLE_NAME, daoClass = GroupTempDAO.class)
public class GroupTemp {
    public static final String TABLE_NAME = "groups_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_COUNT = "count";
    public static final String C_NAME = "name";
    /**
     * The column is item_order rather than order, which is a reserved SQL word, so raw queries
     * must use this constant.
     */
    public static final String C_ORDER = "item_order";
    public static final String C_CODE = "code";
    public static final String C_LOYALTY = "loyalty";
    public static final String C_PARENT = "parent";
    public static final String C_IMAGE_URL = "image_url";
    public static final String C_IS_DEMO = "is_demo";
    //id
    @DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
    private String id;
    //table fields
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, index = true, dataType = DataType.STRING)
    private String code;
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
    private String shopRef;
    /**
     * Count is indexed, so filtering groups by their product count, for example count > 0, can use
     * the index.
     */
    @SerializedName("КоличествоТоваров")
    @DatabaseField(columnName = C_COUNT, index = true, dataType = DataType.INTEGER)
    private int count;
    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;
    /**
     * Order is not indexed, so sorting on item_order scans the table.
     */
    @SerializedName("Порядок")
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    private int order;
    @SerializedName("Лояльность")
    @DatabaseField(columnName = C_LOYALTY, dataType = DataType.BOOLEAN)
    private boolean loyalty;
    /**
     * The parent is stored as indexed text, so finding all rows with a given parent value uses the
     * index.
     */
    @SerializedName("Родитель")
    @DatabaseField(columnName = C_PARENT, index = true, dataType = DataType.STRING)
    private String parentRef;
    @SerializedName("URL")
    @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;
    //service variables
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

    public String getImageUrl() {
        return imageUrl;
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

    public boolean isLoyalty() {
        return loyalty;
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

    /**
     * ORMLite does not generate this id, so it must be set before create.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLoyalty(boolean loyalty) {
        this.loyalty = loyalty;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the field stored in the item_order column.
     */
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
