package gb.cydatra.pro.data.source.api.response.shop;

import com.google.gson.annotations.SerializedName;

/**
 * Server notification type (a row of the "ВидыОповещений" table) that Gson maps from the Cyrillic
 * keys below; a shop's NotificationSetting refers to it by reference.
 */
public class NotificationType {
    @SerializedName("Ссылка")
    private String reference;

    @SerializedName("Наименование")
    private String name;

    @SerializedName("Справка")
    private String description;

    @SerializedName("ВариантПоУмолчанию")
    private String defaultValue;

    public String getReference() { return reference; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getDefaultValue() { return defaultValue; }
}
