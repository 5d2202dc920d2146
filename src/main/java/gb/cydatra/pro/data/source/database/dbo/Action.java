/*
 * Describes one promotion row as stored by ORMLite in the action table and as filled by Gson from
 * JSON whose keys are given by the SerializedName annotations. getColumns yields a comma-joined
 * list of the persisted columns, and getImageUrl derives an image address from the code and shop
 * reference through ImageUrlHelper. The class is Serializable, so all its fields must stay
 * serializable types.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ActionDAO;
import gb.cydatra.pro.model.database.dbo.ImageUrlHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(daoClass = ActionDAO.class, tableName = Action.TABLE_NAME)
public class Action implements Serializable {

    public static final String TABLE_NAME = "action";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_IS_GROUP = "is_group";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_PARENT = "parent";
    public static final String C_BANNER_URL = "banner_url";
    public static final String C_IS_BONUS = "is_bonus";

    /**
     * Primary key column _id; it has no SerializedName, so Gson maps it from a key named id, the
     * field's own name.
     */
    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_ID)
    private String id;

    /**
     * shop_reference is declared 36 characters wide.
     */
    @DatabaseField(dataType = DataType.STRING, width = 36, columnName = C_SHOP_REFERENCE)
    @SerializedName("Магазин")
    private String shopRef;

    @DatabaseField(index = true, dataType = DataType.INTEGER, columnName = C_CODE)
    @SerializedName("Код")
    private int code;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_PARENT)
    @SerializedName("Родитель")
    private int parent;

    @DatabaseField(dataType = DataType.STRING, width = 50, columnName = C_NAME)
    @SerializedName("Наименование")
    private String name;

    @DatabaseField(dataType = DataType.STRING, columnName = C_BANNER_URL)
    @SerializedName("URLБаннера")
    private String bannerUrl;

    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_BONUS)
    @SerializedName("Бонусная")
    private boolean isBonus;

    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_GROUP)
    @SerializedName("ЭтоГруппа")
    private boolean isGroup;

    /**
     * Builds the list in a fixed order that differs from the constant declarations, giving
     * _id,shop_reference,code,name,parent,banner_url,is_bonus,is_group; any caller reading results
     * by position must follow this order.
     */
    public static String getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add(C_ID);
        columns.add(C_SHOP_REFERENCE);
        columns.add(C_CODE);
        columns.add(C_NAME);
        columns.add(C_PARENT);
        columns.add(C_BANNER_URL);
        columns.add(C_IS_BONUS);
        columns.add(C_IS_GROUP);

        return TextUtils.join(",", columns);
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

    /**
     * Converts the numeric code to its decimal text before the lookup, e.g. code 42 becomes "42";
     * with no code loaded the int default 0 gives "0".
     */
    public String getImageUrl() {
        return ImageUrlHelper.getActionImageUrl(String.valueOf(code), shopRef);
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
     * Unlike the other setters it returns this, so an id can be set inline, e.g. new
     * Action().setId(x).
     */
    public Action setId(String id) {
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
