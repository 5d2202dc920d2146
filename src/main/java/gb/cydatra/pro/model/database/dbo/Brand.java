/*
 * ORMLite table mapping and Gson model for a brand of a shop, stored in the "brands" table. The
 * name and shop reference columns are indexed for lookups. getColumns gives the column list for
 * hand-written SQL.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.BrandDAO;

import java.util.Arrays;

@DatabaseTable(daoClass = BrandDAO.class, tableName = Brand.TABLE_NAME)
public class Brand {
	public static final String TABLE_NAME = "brands";
	public static final String C_ID = "_id";
	public static final String C_SHOP_REF = "shop_ref";
	public static final String C_CODE = "code";
	public static final String C_NAME = "name";

	@DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
	private String id;
	@DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER)
	@SerializedName("Код")
	private int code = -1;
	@SerializedName("Наименование")
	@DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
	private String name;
	@DatabaseField(columnName = C_SHOP_REF, index = true, dataType = DataType.STRING)
	@SerializedName("Магазин")
	private String shopRef;

	public int getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShopRef() {
		return shopRef;
	}

	/**
	 * Returns the same code as getCode, under a second name.
	 */
	public int getValue() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShopRef(String shopRef) {
		this.shopRef = shopRef;
	}

	/**
	 * Returns "_id,shop_ref,code,name". This order is not the order in which the fields are
	 * declared.
	 */
	public static String getColumns() {
		return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REF, C_CODE, C_NAME));
	}
}
