/*
 * Maps one goods-group row of the "groups" table for ORMLite, and maps the same fields to JSON
 * keys for Gson, so one instance can be parsed from a response and then stored. Identity checks
 * compare the id, or the code prefix, with the marker constants below. Three flags are held only
 * in memory and are set by callers after a load.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.GroupDAO;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(daoClass = GroupDAO.class, tableName = Group.TABLE_NAME)
public class Group {

    public static final String TABLE_NAME = "groups";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_COUNT = "count";
    public static final String C_PARENT = "parent";
    public static final String C_ORDER = "item_order";
    public static final String C_IMAGE_URL = "image_url";
    public static final String C_LOYALTY = "loyalty";
    public static final String C_IS_DEMO = "is_demo";

    /**
     * Prefix tested by isAllGoods with startsWith, so any code that begins with these characters
     * matches, for example "2049:15".
     */
    public static final String CODE_ALL_GOODS = "2049:";

    /**
     * Fixed ids that isFavorite, isAction, isNews and isAllProducts match exactly. No method here
     * tests GROUP_ALL_NEWS or GROUP_ALL_ACTIONS, so a group whose id is GROUP_ALL_NEWS gives false
     * from isNews.
     */
    public static final String GROUP_FAVORITES = "FAVORITES";
    public static final String GROUP_ALL_NEWS = "GROUP_ALL_NEWS";
    public static final String GROUP_ALL_ACTIONS = "GROUP_ALL_ACTION";
    public static final String GROUP_ACTIONS = "ACTIONS";
    public static final String GROUP_NEWS = "NEWS";
    public static final String GROUP_ALL_PRODUCTS = "ALL_PRODUCTS";

    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @DatabaseField(index = true, columnName = C_CODE, dataType = DataType.STRING)
    @SerializedName("Код")
    private String code;

    @DatabaseField(index = true, columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name;

    @DatabaseField(columnName = C_COUNT, dataType = DataType.INTEGER)
    @SerializedName("КоличествоТоваров")
    private int count;

    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    @SerializedName("Порядок")
    private int order;

    @DatabaseField(index = true, columnName = C_SHOP_REF, dataType = DataType.STRING)
    @SerializedName("Магазин")
    private String shopRef;

    @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
    @SerializedName("URL")
    private String imageUrl;

    @DatabaseField(index = true, columnName = C_PARENT, dataType = DataType.STRING)
    @SerializedName("Родитель")
    private String parentRef;

    @DatabaseField(columnName = C_LOYALTY, dataType = DataType.BOOLEAN)
    @SerializedName("Лояльность")
    private boolean loyalty;

    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    private boolean fromCategory = false;
    private boolean isTileAppearance = false;
    private boolean isParent = false;

    /**
     * Joins the columns with commas in a fixed order that differs from the field order:
     * "_id,shop_ref,code,name,parent,is_demo,count,item_order,image_url,loyalty". A new column
     * appears in this list only if it is added to the array here.
     */
    public static String getColumns() {
        List<String> columns = Arrays.asList(C_ID, C_SHOP_REF, C_CODE, C_NAME, C_PARENT, C_IS_DEMO, C_COUNT, C_ORDER, C_IMAGE_URL, C_LOYALTY);
        return TextUtils.join(",", columns);
    }


    public String getCode() {
        return code;
    }

    public int getCount() {
        return this.count;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return this.imageUrl;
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

    public boolean isFromCategory() {
        return fromCategory;
    }

    public boolean isLoyalty() {
        return loyalty;
    }

    public boolean isParent() {
        return isParent;
    }

    /**
     * Exact, case-sensitive match on id. getId() is dereferenced, so id must be non-null here and
     * in isAction, isNews and isAllProducts.
     */
    public boolean isFavorite() {
        return getId().equals(GROUP_FAVORITES);
    }

    public boolean isTileAppearance() {
        return isTileAppearance;
    }

    public boolean isAction() {
        return getId().equals(GROUP_ACTIONS);
    }

    public boolean isNews() {
        return getId().equals(GROUP_NEWS);
    }

    /**
     * Unlike the other checks, this one tests code rather than id, so code must be non-null.
     */
    public boolean isAllGoods() {
        return getCode().startsWith(CODE_ALL_GOODS);
    }

    public boolean isAllProducts() { return getId().equals(GROUP_ALL_PRODUCTS); }

    /**
     * True only for the ACTIONS and NEWS ids, not for favorites or the GROUP_ALL_* markers.
     */
    public boolean isLocalGroup() {
        return isAction() || isNews();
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

    public void setFromCategory(boolean fromCategory) {
        this.fromCategory = fromCategory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * setIsParent and setParent both write the same isParent field.
     */
    public void setIsParent(boolean parent) {
        this.isParent = parent;
    }

    public void setLoyalty(boolean loyalty) {
        this.loyalty = loyalty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParent(boolean parent) {
        this.isParent = parent;
    }

    public void setParentRef(String parentRef) {
        this.parentRef = parentRef;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setTileAppearance(boolean tileAppearance) {
        this.isTileAppearance = tileAppearance;
    }

    /**
     * Lists the persisted text and number fields plus loyalty. It leaves out isDemo and the three
     * in-memory flags.
     */
    @Override
    public String toString() {
        return "Group{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", shopRef='" + shopRef + '\'' +
                ", parentRef='" + parentRef + '\'' +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", order='" + order + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", loyalty='" + loyalty + '\'' +
                '}';
    }
}
