/*
 * Describes one kind of notification, read from server JSON by Gson and kept by ORMLite in the
 * notification_type table through NotificationTypeDAO. It has only getters, so its values change
 * only when new JSON or a stored row is read.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.NotificationTypeDAO;

@DatabaseTable(daoClass = NotificationTypeDAO.class, tableName = NotificationType.TABLE_NAME)
public class NotificationType {

    public static final String C_ID = "_id";
    public static final String TABLE_NAME = "notification_type";
    public static final String C_DEFAULT_VARIANT = "default_variant";
    public static final String C_DESCRIPTION = "description";
    public static final String C_NAME = "name";
    public static final String C_REFERENCE = "reference";

    /**
     * In queries, use C_DEFAULT_VARIANT: the column is default_variant, even though the field and
     * its getter are called defaultValue.
     */
    @SerializedName("ВариантПоУмолчанию")
    @DatabaseField(columnName = C_DEFAULT_VARIANT, dataType = DataType.STRING)
    private String defaultValue;

    @SerializedName("Справка")
    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
    private String description;

    /**
     * Assigned by ORMLite when the row is created, and 0 before that.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true)
    private int id;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    /**
     * This reference string comes from the server. It has no index or unique constraint, so
     * several rows may hold the same value.
     */
    @SerializedName("Ссылка")
    @DatabaseField(columnName = C_REFERENCE, dataType = DataType.STRING)
    private String reference;

    public NotificationType() {

    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReference() {
        return reference;
    }
}
