/*
 * Describes one notification kind from the "notification_type" table: its reference, name, help
 * text and default variant. Gson fills these from JSON and ORMLite stores them. The class has only
 * getters, so the values change only through those two libraries.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.NotificationTypeDAO;

@DatabaseTable(daoClass = NotificationTypeDAO.class, tableName = NotificationType.TABLE_NAME)
public class NotificationType {

    public static final String TABLE_NAME = "notification_type";

    public static final String C_ID = "_id";
    public static final String C_REFERENCE = "reference";
    public static final String C_NAME = "name";
    public static final String C_DEFAULT_VARIANT = "default_variant";
    public static final String C_DESCRIPTION = "description";

    /**
     * The database generates this id on insert. It is separate from reference, which arrives in
     * the JSON.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true)
    private int id;

    @DatabaseField(columnName = C_REFERENCE, dataType = DataType.STRING)
    @SerializedName("Ссылка")
    private String reference;

    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name;

    /**
     * The field name differs from its column: defaultValue is stored in default_variant and read
     * back by getDefaultValue.
     */
    @DatabaseField(columnName = C_DEFAULT_VARIANT, dataType = DataType.STRING)
    @SerializedName("ВариантПоУмолчанию")
    private String defaultValue;

    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
    @SerializedName("Справка")
    private String description;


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
