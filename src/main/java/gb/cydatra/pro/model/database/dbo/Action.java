/*
 * ORMLite table mapping and Gson model for one action record of a shop. Gson fills the fields from
 * JSON under the keys in SerializedName, and ORMLite stores them in the "action" table under the
 * C_ constants. getImageUrl builds an image address from the code and shop reference. getColumns
 * lists the column names for hand-written SQL.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.ActionDAO;

import java.io.Serializable;
import java.util.Arrays;

@DatabaseTable(daoClass = ActionDAO.class, tableName = Action.TABLE_NAME)
public class Action implements Serializable {
	public static final String TABLE_NAME = "action";
	public static final String C_ID = "_id";
	public static final String C_SHOP_REFERENCE = "shop_reference";
	public static final String C_CODE = "code";
	public static final String C_NAME = "name";
	public static final String C_PARENT = "parent";
	public static final String C_BANNER_URL = "banner_url";
	public static final String C_IS_BONUS = "is_bonus";
	public static final String C_IS_GROUP = "is_group";

	/**
	 * Primary key. It has no SerializedName, so Gson only fills it from a JSON key named "id";
	 * otherwise the caller sets it, for instance through setId.
	 */
	@DatabaseField(columnName = C_ID, id = true, dataType = DataType.STRING, index = true)
	private String id;
	@SerializedName("Код")
	@DatabaseField(columnName = C_CODE, index = true, unique = false, dataType = DataType.INTEGER)
	private int code;
	@SerializedName("Магазин")
	@DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, width = 36)
	private String shopRef;
	@SerializedName("Наименование")
	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING, width = 50)
	private String name;
	/**
	 * Stored as an int. When the JSON has no such key, Gson leaves the Java default of 0.
	 */
	@SerializedName("Родитель")
	@DatabaseField(columnName = C_PARENT, dataType = DataType.INTEGER)
	private int parent;
	@SerializedName("URLБаннера")
	@DatabaseField(columnName = C_BANNER_URL, dataType = DataType.STRING)
	private String bannerUrl;
	@SerializedName("Бонусная")
	@DatabaseField(columnName = C_IS_BONUS, dataType = DataType.BOOLEAN)
	private boolean isBonus;
	@SerializedName("ЭтоГруппа")
	@DatabaseField(columnName = C_IS_GROUP, dataType = DataType.BOOLEAN)
	private boolean isGroup;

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
	 * Turns the numeric code into its decimal text before passing it with shopRef to
	 * ImageUrlHelper, so code 42 is sent as "42".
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
		this.isBonus = bonus;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setGroup(boolean group) {
		this.isGroup = group;
	}

	/**
	 * Returns this so the call can be chained after new Action().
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

	/**
	 * Gives the eight column names in a fixed order, joined by commas with no spaces:
	 * "_id,shop_reference,code,name,parent,banner_url,is_bonus,is_group". A column added to the
	 * class must also be added here to show up in that text.
	 */
	public static String getColumns() {
		return TextUtils.join(",", Arrays.asList(C_ID, C_SHOP_REFERENCE, C_CODE, C_NAME, C_PARENT, C_BANNER_URL, C_IS_BONUS, C_IS_GROUP));
	}
}
