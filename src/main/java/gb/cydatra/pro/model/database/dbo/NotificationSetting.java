/*
 * Holds one notification preference row. Gson fills it from server JSON by the SerializedName
 * keys, and ORMLite stores it in the notification_setting table through NotificationSettingDAO.
 * The C_ constants name the columns so queries can refer to them. The variant and the e-mail flag
 * are the only fields with setters, so every other value comes from JSON or from a stored row.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.NotificationSettingDAO;

@DatabaseTable(daoClass = NotificationSettingDAO.class, tableName = NotificationSetting.TABLE_NAME)
public class NotificationSetting {

    public static final String C_ID = "_id";
    public static final String C_NOTIFICATION_TYPE_REFERENCE = "notification_type_reference";
    public static final String C_SHOP_REFERENCE = "reference";
    public static final String C_NOTIFICATION_VARIANT = "notification_variant";
    public static final String C_SEND_ON_EMAIL = "send_on_email";
    public static final String TABLE_NAME = "notification_setting";

    /**
     * Generated by ORMLite when the row is created; it stays 0 on an instance that has not yet
     * been inserted.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true)
    private int id;

    @SerializedName("ВидОповещения")
    @DatabaseField(columnName = C_NOTIFICATION_TYPE_REFERENCE, dataType = DataType.STRING)
    private String notificationTypeReference;

    @DatabaseField(columnName = C_NOTIFICATION_VARIANT, dataType = DataType.STRING)
    @SerializedName("ВариантОповещения")
    private String notificationVariant;

    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    @SerializedName("Магазин")
    private String shopReference;

    @DatabaseField(columnName = C_SEND_ON_EMAIL, dataType = DataType.BOOLEAN)
    @SerializedName("ОтправлятьПоПочте")
    private boolean sendOnEmail;

    /**
     * ORMLite creates instances through this no-argument constructor and then fills the fields by
     * reflection.
     */
    public NotificationSetting() {

    }

    public int getId() {
        return id;
    }

    public String getNotificationTypeReference() {
        return notificationTypeReference;
    }

    public String getNotificationVariant() {
        return notificationVariant;
    }

    public String getShopReference() {
        return shopReference;
    }

    public boolean sendOnEmail() {
        return sendOnEmail;
    }

    /**
     * Returns this so the two setters can be chained, e.g.
     * setting.setNotificationVariant(v).setSendOnEmail(true), before the object is saved.
     */
    public NotificationSetting setNotificationVariant(String notificationVariant) {
        this.notificationVariant = notificationVariant;
        return this;
    }

    public NotificationSetting setSendOnEmail(boolean sendOnEmail) {
        this.sendOnEmail = sendOnEmail;
        return this;
    }
}
