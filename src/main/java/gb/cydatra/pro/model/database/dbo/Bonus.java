/*
 * ORMLite table mapping and Gson model for a bonus line of a shop. Gson reads the shop, vendor
 * code, name and count from JSON, and ORMLite stores them in the "bonus" table. Each row can also
 * point to a Goods row through a foreign column.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.BonusDAO;

@DatabaseTable(daoClass = BonusDAO.class, tableName = Bonus.TABLE_NAME)
public class Bonus {
	public static final String TABLE_NAME = "bonus";

	public static final String C_ID = "_id";
	public static final String C_SHOP_REFERENCE = "shop_reference";
	public static final String C_VENDOR_CODE = "vendor_code";
	public static final String C_NAME = "name";
	public static final String C_COUNT = "count";

	@DatabaseField(columnName = C_ID, id = true, dataType = DataType.STRING, index = true)
	private String id;
	@DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
	@SerializedName("Магазин")
	private String shopRef;
	@DatabaseField(columnName = C_VENDOR_CODE, dataType = DataType.STRING, index = true, width = 25)
	@SerializedName("Артикул")
	private String vendorCode;
	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
	@SerializedName("Наименование")
	private String name;
	/**
	 * Kept as a float, so fractional counts are allowed.
	 */
	@DatabaseField(columnName = C_COUNT, dataType = DataType.FLOAT)
	@SerializedName("Количество")
	private float count;

	/**
	 * Foreign reference to a Goods row. ORMLite stores only the Goods id, in a column that by
	 * default is named goods_id. Because of foreignAutoRefresh, every Bonus that is loaded
	 * triggers a further query to fill in the Goods fields. There is no SerializedName here, so
	 * this field is not taken from the JSON keys used above.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Goods goods;

	public float getCount() {
		return count;
	}

	public Goods getGoods() {
		return goods;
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

	public String getVendorCode() {
		return vendorCode;
	}

	public void setCount(float count) {
		this.count = count;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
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

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}
}
