/*
 * Maps one row of the countries table, keyed by a string id. Gson fills the same object from JSON
 * through the SerializedName keys on name, shop reference and code. ORMLite reads and writes the
 * fields through the column constants, and getColumns joins those constants into one
 * comma-separated list.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.CountryDAO;

import java.util.Arrays;

@DatabaseTable(tableName = Country.TABLE_NAME, daoClass = CountryDAO.class)
public class Country {

  public static final String TABLE_NAME = "countries";

  public static final String C_ID = "_id";
  public static final String C_SHOP_REF = "shop_ref";
  public static final String C_CODE = "code";
  public static final String C_NAME = "name";

  /**
   * The primary key is set by the caller, not generated. Having no SerializedName, Gson maps it by
   * its field name, id.
   */
  @DatabaseField(dataType = DataType.STRING, columnName = C_ID, id = true, index = true)
  private String id;

  @DatabaseField(dataType = DataType.STRING, columnName = C_NAME)
  @SerializedName("Наименование")
  private String name;

  @DatabaseField(dataType = DataType.STRING, columnName = C_SHOP_REF, index = true)
  @SerializedName("Магазин")
  private String shopRef;

  /**
   * Starts at -1. Gson builds the object through the implicit no-arg constructor, so JSON without
   * this key leaves -1 rather than 0.
   */
  @DatabaseField(dataType = DataType.INTEGER, columnName = C_CODE)
  @SerializedName("Код")
  private int code = -1;

  /**
   * Returns "_id,shop_ref,code,name", in this listed order rather than the order the fields are
   * declared.
   */
  public static String getColumns() {
    return TextUtils.join(",", Arrays.asList(
        C_ID, C_SHOP_REF, C_CODE, C_NAME
    ));
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getShopRef() {
    return shopRef;
  }

  public void setShopRef(String shopRef) {
    this.shopRef = shopRef;
  }

  /**
   * Returns the same value as getCode; no separate field backs it.
   */
  public int getValue() {
    return code;
  }
}
