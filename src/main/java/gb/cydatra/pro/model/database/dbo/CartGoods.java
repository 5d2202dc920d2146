/*
 * ORMLite table mapping and Gson model for one line of a shopping cart. fromGoods and
 * autoOrderFromGoods build a line from a Goods object. The ":auto_order" id suffix separates an
 * auto-order line from the ordinary line for the same goods, and getRawId removes it again. Some
 * flags are stored only in the database, and some values exist only in memory or come only from
 * JSON.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.CartGoodsDAO;

/**
 * The table name here is written out as a literal and is not taken from TABLE_NAME, so the two
 * must be changed together.
 */
@DatabaseTable(daoClass = CartGoodsDAO.class, tableName = "cart_goods")
public class CartGoods {
	public static final String TABLE_NAME = "cart_goods";
	public static final String C_ID = "_id";
	public static final String C_SHOP_REFERENCE = "shop_reference";
	public static final String C_VENDOR_CODE = "vendor_code";
	public static final String C_COUNT = "count";
	public static final String C_PRICE = "price";
	public static final String C_PRICE_WITH_SALE = "price_with_sale";
	public static final String C_WEIGHT = "weight";
	private static final String C_SALE = "sale";
	public static final String C_CHANGED = "changed";
	public static final String C_AUTO_ORDER = "auto_order";
	public static final String C_LOCAL_UPDATE = "local_update";

	@DatabaseField(columnName = C_ID, id = true, dataType = DataType.STRING, index = true)
	private String id;
	@DatabaseField(columnName = C_VENDOR_CODE, dataType = DataType.STRING, index = true, width = 25)
	@SerializedName("Артикул")
	private String vendorCode;
	@DatabaseField(columnName = C_COUNT, dataType = DataType.FLOAT)
	@SerializedName("Количество")
	private float count;
	@DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, index = true, width = 36)
	@SerializedName("Магазин")
	private String shopRef;
	@DatabaseField(columnName = C_SALE, dataType = DataType.DOUBLE)
	@SerializedName("Скидка")
	private double sale;
	@DatabaseField(columnName = C_WEIGHT, dataType = DataType.DOUBLE)
	@SerializedName("Вес")
	private double weight;
	@DatabaseField(columnName = C_PRICE, dataType = DataType.DOUBLE)
	@SerializedName("Цена")
	private double price;
	@DatabaseField(columnName = C_PRICE_WITH_SALE, dataType = DataType.DOUBLE)
	@SerializedName("ЦенаСоСкидкой")
	private double priceWithSale;
	/**
	 * Has no SerializedName, so it is stored locally and not read from server JSON under a custom
	 * key. It starts as false.
	 */
	@DatabaseField(columnName = C_CHANGED, dataType = DataType.BOOLEAN)
	private boolean changed = false;
	@DatabaseField(columnName = C_AUTO_ORDER, dataType = DataType.BOOLEAN)
	@SerializedName("АвтоЗаказ")
	private boolean autoOrder = false;
	@DatabaseField(columnName = C_LOCAL_UPDATE, dataType = DataType.BOOLEAN)
	private boolean localUpdate = false;
	/**
	 * Has no DatabaseField, so it is never saved. It lives only in memory, or in JSON under its
	 * field name.
	 */
	private boolean isOnCatalog;

	/**
	 * Read from JSON, but it has no DatabaseField, so it is lost when the line is reloaded from
	 * the table.
	 */
	@SerializedName("СкидкаПоПромокоду")
	private double promoDiscount;

	/**
	 * Builds the same line as fromGoods, but its id gets the suffix ":auto_order", so cart id "X"
	 * becomes "X:auto_order". This lets an auto-order line and an ordinary line for the same goods
	 * both exist. It does not set the autoOrder flag.
	 */
	public static CartGoods autoOrderFromGoods(Goods goods) {
		CartGoods brief = CartGoods.fromGoods(goods);
		brief.setId(goods.getCartId() + ":auto_order");
		return brief;
	}

	/**
	 * Copies the weight, cart id, shop, vendor code and sale from the Goods. It sets count to 0
	 * and leaves price, priceWithSale and the flags at their defaults.
	 */
	public static CartGoods fromGoods(Goods goods) {
		CartGoods brief = new CartGoods();
		brief.setWeight(goods.getWeight());
		brief.setCount(0);
		brief.setId(goods.getCartId());
		brief.setShopRef(goods.getShopRef());
		brief.setVendorCode(goods.getVendorCode());
		brief.setSale(goods.getSale());
		return brief;
	}

	public float getCount() {
		return count;
	}

	public String getId() {
		return id;
	}

	public double getPrice() {
		return price;
	}

	public double getPriceWithSale() {
		return priceWithSale;
	}

	public double getPromoDiscount() {
		return promoDiscount;
	}

	public String getRawId() {
		// The check looks for "auto_order" anywhere in the id. For id "abc:auto_order" (14
		// characters) it returns substring(0, 3), which is "abc".
		if (id.contains("auto_order")) {
			// strip the ":auto_order" suffix (10 chars plus the separator)
			return id.substring(0, id.length() - 10 - 1);
		} else {
			return id;
		}
	}

	public double getSale() {
		return sale;
	}

	public String getShopRef() {
		return shopRef;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public double getWeight() {
		return weight;
	}

	public boolean isAutoOrder() {
		return autoOrder;
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean isLocalUpdate() {
		return localUpdate;
	}

	public boolean isOnCatalog() {
		return isOnCatalog;
	}

	public void setAutoOrder(boolean autoOrder) {
		this.autoOrder = autoOrder;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setCount(float count) {
		this.count = count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocalUpdate(boolean localUpdate) {
		this.localUpdate = localUpdate;
	}

	public void setOnCatalog(boolean onCatalog) {
		isOnCatalog = onCatalog;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPriceWithSale(double priceWithSale) {
		this.priceWithSale = priceWithSale;
	}

	public void setPromoDiscount(double promoDiscount) {
		this.promoDiscount = promoDiscount;
	}

	public void setSale(double sale) {
		this.sale = sale;
	}

	public void setShopRef(String shopRef) {
		this.shopRef = shopRef;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}
