/*
 * Holds one shop's catalog display setting, stored by ORMLite in catalog_settings and read from
 * JSON by Gson; the single boolean, isTileAppearance, defaults to false.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.CatalogSettingsDao;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(daoClass = CatalogSettingsDao.class, tableName = CatalogSettings.TABLE_NAME)
public class CatalogSettings {

    public static final String TABLE_NAME = "catalog_settings";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_IS_TILE_APPEARANCE = "is_tile_appearance";

    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_ID)
    private String id;

    /**
     * shop_reference is declared 36 characters wide, as in the action table.
     */
    @DatabaseField(dataType = DataType.STRING, width = 36, columnName = C_SHOP_REFERENCE)
    @SerializedName("Магазин")
    private String shopRef;

    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_TILE_APPEARANCE)
    @SerializedName("ОтображатьКаталогПлиткой")
    private boolean isTileAppearance = false;

    /**
     * Returns "_id,shop_reference,is_tile_appearance".
     */
    public static String getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add(C_ID);
        columns.add(C_SHOP_REFERENCE);
        columns.add(C_IS_TILE_APPEARANCE);

        return TextUtils.join(",", columns);
    }

    public String getId() {
        return id;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsTileAppearance() {
        return isTileAppearance;
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException
     * rather than clearing the setting.
     */
    public void setIsTileAppearance(Boolean tileAppearance) {
        isTileAppearance = tileAppearance;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

}
