/*
 * Holds one catalog group both as a row of the groups table, read and written through GroupDAO,
 * and as a Gson object keyed by the SerializedName values. Some groups have fixed ids (the news,
 * actions and favorites values). isNews, isAction and isFavorite compare the id with these, and
 * getImageUrl returns no URL for them. fromCategoryGroup builds an instance from a CategoryGroup
 * by copying fields from the Group of the data.source package. The flags for category origin, tile
 * appearance and parent status are kept only in memory and are not stored.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.model.database.dao.GroupDAO;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = Group.TABLE_NAME, daoClass = GroupDAO.class)
public class Group {
    /**
     * isAllGoods tests whether the group code starts with this prefix.
     */
    public static final String CODE_ALL_GOODS = "2049:";
    /**
     * The id values NEWS, ACTIONS and FAVORITES are matched exactly by isNews, isAction and
     * isFavorite.
     */
    public static final String GROUP_NEWS = "NEWS";
    public static final String GROUP_ALL_NEWS = "GROUP_ALL_NEWS";
    public static final String GROUP_ACTIONS = "ACTIONS";
    public static final String GROUP_ALL_ACTIONS = "GROUP_ALL_ACTION";
    public static final String GROUP_FAVORITES = "FAVORITES";

    public static final String TABLE_NAME = "groups";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REF = "shop_ref";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_PARENT = "parent";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_COUNT = "count";
    public static final String C_ORDER = "item_order";

    /**
     * This is the primary key, set through setId and not generated. The id checks further down
     * call equals on it, so it must be non-null before they run.
     */
    @DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, index = true, dataType = DataType.STRING)
    private String code;

    @SerializedName("Родитель")
    @DatabaseField(columnName = C_PARENT, index = true, dataType = DataType.STRING)
    private String parentRef;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    @SerializedName("КоличествоТоваров")
    @DatabaseField(columnName = C_COUNT, dataType = DataType.INTEGER)
    private int count;

    @SerializedName("Порядок")
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    private int order;

    /**
     * These three flags have no DatabaseField, so every row read from the DAO starts with all of
     * them false.
     */
    private boolean fromCategory = false;
    private boolean isTileAppearance = false;
    private boolean isParent = false;

    /**
     * This copy's row for a category group: CategoryGroup.toGroup gives the newer copy's Group,
     * whose fields are taken over here.
     */
    public static Group fromCategoryGroup(CategoryGroup categoryGroup, String shopRef) {
        // The fully qualified name is required because the simple name Group refers to this class.
        // Every field except isTileAppearance is copied from the result, so that flag stays false.
        gb.cydatra.pro.data.source.database.dbo.Group source = categoryGroup.toGroup(shopRef);
        Group group = new Group();
        group.setId(source.getId());
        group.setCode(source.getCode());
        group.setName(source.getName());
        group.setShopRef(source.getShopRef());
        group.setParentRef(source.getParentRef());
        group.setDemo(source.isDemo());
        group.setCount(source.getCount());
        group.setIsParent(source.isParent());
        group.setFromCategory(source.isFromCategory());
        group.setOrder(source.getOrder());
        return group;
    }

    /**
     * Joins the eight stored column names into
     * "_id,shop_ref,code,name,parent,is_demo,count,item_order". Any new column has to be added
     * here by hand.
     */
    public static String getColumns() {
        List<String> columns = Arrays.asList(C_ID, C_SHOP_REF, C_CODE, C_NAME, C_PARENT, C_IS_DEMO, C_COUNT, C_ORDER);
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

    /**
     * The empty-code test runs first. Only when the code is non-empty are the id checks reached,
     * and those require a non-null id. News, action and favorites groups get "" even when they
     * have a code. Other groups pass isTileAppearance to the URL helper, so the same code can
     * yield different URLs depending on that flag.
     */
    public String getImageUrl() {
        if(!TextUtils.isEmpty(code) && !isNews() && !isAction() && !isFavorite()){
            return ImageUrlHelper.getGoodsCatalogImageUrl(code, shopRef, isDemo, isTileAppearance);
        }
        else{
            return "";
        }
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

    /**
     * This calls equals on getId(), so a null id throws NullPointerException. The same holds for
     * isFavorite and isNews.
     */
    public boolean isAction() {
        return getId().equals(GROUP_ACTIONS);
    }

    /**
     * Requires a non-null code. Any code that begins with CODE_ALL_GOODS counts, whatever text
     * follows the prefix.
     */
    public boolean isAllGoods() {
        return getCode().startsWith(CODE_ALL_GOODS);
    }

    public boolean isDemo() {
        return isDemo;
    }

    public boolean isFavorite() {
        return getId().equals(GROUP_FAVORITES);
    }

    public boolean isFromCategory() {
        return fromCategory;
    }

    /**
     * Only the news and actions groups count as local here; the favorites group does not.
     */
    public boolean isLocalGroup() {
        return isAction() || isNews();
    }

    public boolean isNews() {
        return getId().equals(GROUP_NEWS);
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isTileAppearance() {
        return isTileAppearance;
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

    /**
     * setIsParent and setParent both write the same isParent flag.
     */
    public void setIsParent(boolean parent) {
        isParent = parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setParentRef(String parentRef) {
        this.parentRef = parentRef;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setTileAppearance(boolean tileAppearance) {
        isTileAppearance = tileAppearance;
    }

    @Override
    public String toString() {
        // Gives a debug string with count and order wrapped in quotes like the strings. The isDemo
        // flag and the three in-memory flags are not shown.
        return "Group{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", shopRef='" + shopRef + '\'' +
                ", parentRef='" + parentRef + '\'' +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
