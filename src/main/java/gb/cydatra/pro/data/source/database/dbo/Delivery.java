/*
 * Holds one delivery record: vehicle and driver references, tracking keys, a photo, a phone, a
 * shop reference and default coordinates. Gson fills the fields from JSON through the
 * SerializedName keys, and ORMLite persists all but one of them in the delivery table under the
 * column constants. The class has only getters, so values come in by reflection from Gson or
 * ORMLite. toString dumps the persisted fields for logging.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.DeliveryDAO;

@DatabaseTable(tableName = Delivery.TABLE_NAME, daoClass = DeliveryDAO.class)
public class Delivery {

  public static final String TABLE_NAME = "delivery";

  public static final String C_ID = "_id";
  public static final String C_AUTO_REFERENCE = "auto_reference";
  public static final String C_DRIVER_REFERENCE = "driver_reference";
  public static final String C_FULL_NAME = "full_name";
  public static final String C_DESCRIPTION = "description";
  public static final String C_END_DATE = "end_date";
  public static final String C_RATING = "rating";
  public static final String C_CAR_ONLINE_KEY = "car_online_key";
  public static final String C_WIALON_KEY = "wialon_key";
  public static final String C_WIALON_TOKEN = "wialon_token";
  public static final String C_IMAGE_BASE64 = "image_base64";
  public static final String C_SHOP_REFERENCE = "shop_reference";
  public static final String C_PHONE = "phone";
  public static final String C_DEFAULT_LATITUDE = "default_latitude";
  public static final String C_DEFAULT_LONGITUDE = "default_longitude";
  public static final String C_OWN_GPS_PROVIDER = "own_gps_provider";

  /**
   * ORMLite assigns this integer key when the row is created. No JSON key maps to it, so an object
   * parsed by Gson keeps 0 until it is saved.
   */
  @DatabaseField(generatedId = true, columnName = C_ID, dataType = DataType.INTEGER, index = true)
  private int id;

  @DatabaseField(columnName = C_AUTO_REFERENCE, dataType = DataType.STRING)
  @SerializedName("Автомобиль")
  private String autoReference;

  @DatabaseField(columnName = C_DRIVER_REFERENCE, dataType = DataType.STRING)
  @SerializedName("Водитель")
  private String driverReference;

  @DatabaseField(columnName = C_FULL_NAME, dataType = DataType.STRING)
  @SerializedName("ФИО")
  private String fullName;

  @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
  @SerializedName("Описание")
  private String description;

  /**
   * Kept as the raw string from JSON. Nothing here parses or checks its format.
   */
  @DatabaseField(columnName = C_END_DATE, dataType = DataType.STRING)
  @SerializedName("ДатаОкончания")
  private String endDate;

  /**
   * Has no DatabaseField, so it exists only on objects parsed from JSON. An object loaded from the
   * table always has null here.
   */
  @SerializedName("ДатаОтгрузки")
  private String shippingDate;

  /**
   * Stored as a FLOAT column, unlike the int rating in FavoriteBrand, so fractional values survive
   * a round trip.
   */
  @DatabaseField(columnName = C_RATING, dataType = DataType.FLOAT)
  @SerializedName("Рейтинг")
  private float rating;

  @DatabaseField(columnName = C_CAR_ONLINE_KEY, dataType = DataType.STRING)
  @SerializedName("Ключ")
  private String carOnlineKey;

  @DatabaseField(columnName = C_WIALON_KEY, dataType = DataType.STRING)
  @SerializedName("ИдТахографа")
  private String wialonKey;

  @DatabaseField(columnName = C_WIALON_TOKEN, dataType = DataType.STRING)
  @SerializedName("токен")
  private String wialonToken;

  /**
   * The field name, the image_base64 column and the imageBase64 label in toString all refer to
   * this one value, which holds whatever string the JSON key carries.
   */
  @DatabaseField(columnName = C_IMAGE_BASE64, dataType = DataType.STRING)
  @SerializedName("Фото")
  private String imageUrl;

  @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
  @SerializedName("Магазин")
  private String shopReference;

  @DatabaseField(columnName = C_PHONE, dataType = DataType.STRING)
  @SerializedName("Телефон")
  private String phone;

  /**
   * Primitive doubles, so a missing JSON key or a fresh object yields 0.0 rather than null.
   * Callers cannot tell an unset position from the point 0,0.
   */
  @DatabaseField(columnName = C_DEFAULT_LATITUDE, dataType = DataType.DOUBLE)
  @SerializedName("ШиротаПоУмолчанию")
  private double defaultLatitude;

  @DatabaseField(columnName = C_DEFAULT_LONGITUDE, dataType = DataType.DOUBLE)
  @SerializedName("ДолготаПоУмолчанию")
  private double defaultLongitude;

  /**
   * Primitive boolean stored as a BOOLEAN column. It defaults to false when the JSON key is
   * absent.
   */
  @DatabaseField(columnName = C_OWN_GPS_PROVIDER, dataType = DataType.BOOLEAN)
  @SerializedName("GpsПровайдерСЖ")
  private boolean ownGpsProvider;

  /**
   * No setters follow, so code outside this class can read these values but cannot change them
   * after Gson or ORMLite has filled them.
   */
  public String getAutoReference() {
    return autoReference;
  }

  public String getCarOnlineKey() {
    return carOnlineKey;
  }

  public double getDefaultLatitude() {
    return defaultLatitude;
  }

  public double getDefaultLongitude() {
    return defaultLongitude;
  }

  public String getDescription() {
    return description;
  }

  public String getDriverReference() {
    return driverReference;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getFullName() {
    return fullName;
  }

  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getPhone() {
    return phone;
  }

  public float getRating() {
    return rating;
  }

  public String getShippingDate() {
    return shippingDate;
  }

  public String getShopReference() {
    return shopReference;
  }

  public String getWialonKey() {
    return wialonKey;
  }

  public String getWialonToken() {
    return wialonToken;
  }

  public boolean isOwnGpsProvider() {
    return ownGpsProvider;
  }

  /**
   * Lists every persisted field in declaration order. It leaves out shippingDate, the one field
   * not stored in the table.
   */
  @Override
  public String toString() {
    return "Delivery{" +
        "id=" + id +
        ", autoReference='" + autoReference + '\'' +
        ", driverReference='" + driverReference + '\'' +
        ", fullName='" + fullName + '\'' +
        ", description='" + description + '\'' +
        ", endDate='" + endDate + '\'' +
        ", rating=" + rating +
        ", carOnlineKey='" + carOnlineKey + '\'' +
        ", wialonKey='" + wialonKey + '\'' +
        ", wialonToken='" + wialonToken + '\'' +
        ", imageBase64='" + imageUrl + '\'' +
        ", shopReference='" + shopReference + '\'' +
        ", phone='" + phone + '\'' +
        ", defaultLatitude=" + defaultLatitude +
        ", defaultLongitude=" + defaultLongitude +
        ", ownGpsProvider=" + ownGpsProvider +
        '}';
  }
}
