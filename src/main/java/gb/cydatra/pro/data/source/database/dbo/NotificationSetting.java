/*
 * Holds one notification choice per row of "notification_setting": the notification type it refers
 * to, the chosen variant, the shop, and whether to also send by email. Gson fills the fields from
 * JSON and ORMLite stores them. The two setters return this, so a caller can chain changes before
 * saving.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.NotificationSettingDAO;

@DatabaseTable(daoClass = NotificationSettingDAO.class, tableName = NotificationSetting.TABLE_NAME)
public class NotificationSetting {

    public static final String TABLE_NAME = "notification_setting";

    public static final String C_ID = "_id";
    public static final String C_NOTIFICATION_VARIANT = "notification_variant";
    public static final String C_NOTIFICATION_TYPE_REFERENCE = "notification_type_reference";
    /**
     * The column text is "reference" even though it holds the shop; NotificationType uses the same
     * text for its own reference column.
     */
    public static final String C_SHOP_REFERENCE = "reference";
    public static final String C_SEND_ON_EMAIL = "send_on_email";

    /**
     * The database generates this id on insert; until then it holds 0, the int default.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true)
    private int id;

    /**
     * This field has no setter, so it changes only when Gson or ORMLite fills it.
     */
    @DatabaseField(columnName = C_NOTIFICATION_TYPE_REFERENCE, dataType = DataType.STRING)
    @SerializedName("ВидОповещения")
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
     * Returns this, which allows calls such as setNotificationVariant(v).setSendOnEmail(true)
     * before the object is saved.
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
