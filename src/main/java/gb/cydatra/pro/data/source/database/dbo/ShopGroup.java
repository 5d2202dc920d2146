/*
 * ShopGroup is one row of "shop_group" linking a shop reference to a group reference, together
 * with the group's display name. Gson fills it from the Cyrillic keys, and ORMLite stores it with
 * a generated id. Both reference columns are indexed, so lookups by group or by shop stay fast.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ShopGroupDao;

@DatabaseTable(tableName = ShopGroup.TABLE_NAME, daoClass = ShopGroupDao.class)
public class ShopGroup {

    public static final String C_GROUP_ID = "group_ref";
    public static final String C_SHOP = "shop_ref";
    public static final String C_NAME = "name";
    public static final String TABLE_NAME = "shop_group";
    public static final String C_ID = "_id";

    /**
     * Generated by ORMLite on insert; setId below can overwrite it.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    /**
     * Stored under the same column name that Shop uses for its group reference. Nothing here makes
     * it unique, so many rows can share one group.
     */
    @SerializedName("Группа")
    @DatabaseField(columnName = C_GROUP_ID, dataType = DataType.STRING, index = true)
    private String groupRef;

    @SerializedName("НаименованиеГруппы")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    /**
     * Reference of the member shop, indexed for finding the groups a given shop belongs to.
     */
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP, dataType = DataType.STRING, index = true)
    private String shopRef;

    public String getGroupRef() {
        return groupRef;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setGroupRef(String groupRef) {
        this.groupRef = groupRef;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
