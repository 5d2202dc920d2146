/*
 * Stores per-shop catalog display settings, a shop reference and a tile-view flag, as one row of
 * catalog_settings_temp through CatalogSettingsTempDao, with Gson filling both data fields from
 * the keys in @SerializedName.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.CatalogSettingsTempDao;

@DatabaseTable(daoClass = CatalogSettingsTempDao.class, tableName = CatalogSettingsTemp.TABLE_NAME)
public class CatalogSettingsTemp {
    public static final String TABLE_NAME = "catalog_settings_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_IS_TILE_APPEARANCE = "is_tile_appearance";

    @SuppressWarnings("unused")
    @DatabaseField(id = true, index = true, columnName = C_ID, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(width = 36, columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("ОтображатьКаталогПлиткой")
    @DatabaseField(columnName = C_IS_TILE_APPEARANCE, dataType = DataType.BOOLEAN)
    private boolean isTileAppearance;

    public String getId() {
        return id;
    }

    /**
     * Boxes the primitive field, so the result is never null and is false when the flag was never
     * set.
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
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setIsTileAppearance(Boolean tileAppearance) {
        isTileAppearance = tileAppearance;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
