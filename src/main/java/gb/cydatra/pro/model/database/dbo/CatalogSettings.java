/*
 * ORMLite table mapping and Gson model for the per-shop catalog display setting. The only setting
 * is whether the catalog is shown as tiles, and it defaults to false. getColumns gives the column
 * list for hand-written SQL.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.CatalogSettingsDao;

import java.util.Arrays;

@DatabaseTable(daoClass = CatalogSettingsDao.class, tableName = CatalogSettings.TABLE_NAME)
public class CatalogSettings {
	public static final String TABLE_NAME = "catalog_settings";
	public static final String C_ID = "_id";
	public static final String C_SHOP_REFERENCE = "shop_reference";
	public static final String C_IS_TILE_APPEARANCE = "is_tile_appearance";

	@DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
	private String id;
	@DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
	@SerializedName("Магазин")
	private String shopRef;
	@DatabaseField(columnName = C_IS_TILE_APPEARANCE, dataType = DataType.BOOLEAN)
	@SerializedName("ОтображатьКаталогПлиткой")
	private boolean isTileAppearance = false;

	/**
	 * Returns "_id,shop_reference,is_tile_appearance".
	 */
	public static String getColumns() {
		return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REFERENCE, C_IS_TILE_APPEARANCE));
	}

	public String getId() {
		return id;
	}

	/**
	 * The stored value is a primitive boolean, so the Boolean returned here is autoboxed and is
	 * never null.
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
	 * The Boolean argument is unboxed into a primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setIsTileAppearance(Boolean isTileAppearance) {
		this.isTileAppearance = isTileAppearance;
	}

	public void setShopRef(String shopRef) {
		this.shopRef = shopRef;
	}
}
