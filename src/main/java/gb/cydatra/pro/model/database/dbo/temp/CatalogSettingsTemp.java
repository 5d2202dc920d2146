/*
 * Stores one catalog display setting per row of catalog_settings_temp. Gson reads it from JSON and
 * ORMLite saves it. With no explicit constructor, both libraries use the implicit public no-arg
 * one.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.CatalogSettingsTempDao;

@DatabaseTable(tableName = CatalogSettingsTemp.TABLE_NAME, daoClass = CatalogSettingsTempDao.class)
public class CatalogSettingsTemp {

    public static final String TABLE_NAME = "catalog_settings_temp";
    public static final String C_ID = "_id";
    public static final String C_IS_TILE_APPEARANCE = "is_tile_appearance";
    public static final String C_SHOP_REFERENCE = "shop_reference";

    @DatabaseField(id = true, columnName = C_ID, dataType = DataType.STRING, index = true)
    private String id;

    /**
     * A primitive field, so a JSON object without this key leaves it false.
     */
    @DatabaseField(columnName = C_IS_TILE_APPEARANCE, dataType = DataType.BOOLEAN)
    @SerializedName("ОтображатьКаталогПлиткой")
    private boolean isTileAppearance; //(true - плитка, false - список)

    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
    @SerializedName("Магазин")
    private String shopRef; // ref на магазин

    public String getId() {
        return id;
    }

    /**
     * Boxes the primitive, so the result is never null.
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
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException
     * during unboxing.
     */
    public void setIsTileAppearance(Boolean tileAppearance) {
        isTileAppearance = tileAppearance;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }
}
