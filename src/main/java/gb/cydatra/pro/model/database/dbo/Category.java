/*
 * ORMLite table mapping and Gson model that ties a group code to a vendor code within a shop,
 * stored in the "categories" table. Its three data columns are indexed. getColumns gives the
 * column list for hand-written SQL.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.CategoryDAO;

import java.util.Arrays;

@DatabaseTable(daoClass = CategoryDAO.class, tableName = Category.TABLE_NAME)
public class Category {
	public static final String TABLE_NAME = "categories";
	public static final String C_ID = "_id";
	public static final String C_SHOP_REF = "shop_ref";
	public static final String C_VENDOR_CODE = "vendor_code";
	public static final String C_GROUP_CODE = "group_code";

	@DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
	private String id;
	/**
	 * The Java field is called code, but its column is group_code.
	 */
	@DatabaseField(columnName = C_GROUP_CODE, index = true, dataType = DataType.STRING)
	@SerializedName("Код")
	private String code;
	@SerializedName("Артикул")
	@DatabaseField(columnName = C_VENDOR_CODE, index = true, dataType = DataType.STRING)
	private String vendorCode;
	@DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
	@SerializedName("Магазин")
	private String shopRef;

	/**
	 * Returns "_id,shop_ref,group_code,vendor_code".
	 */
	public static String getColumns() {
		return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REF, C_GROUP_CODE, C_VENDOR_CODE));
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public String getShopRef() {
		return shopRef;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores its argument in vendorCode, so it writes to the vendor_code column. The class has no
	 * separate name field.
	 */
	public void setName(String name) {
		this.vendorCode = name;
	}

	public void setShopRef(String shopRef) {
		this.shopRef = shopRef;
	}
}
