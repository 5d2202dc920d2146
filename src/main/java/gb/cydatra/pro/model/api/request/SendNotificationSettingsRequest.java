/*
 * Body holding an email, a shop reference and notification settings under Cyrillic keys. The
 * @Expose on every field matters only for a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package gb.cydatra.pro.model.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.database.dbo.NotificationSetting;

import java.util.ArrayList;
import java.util.List;

public class SendNotificationSettingsRequest {

    @SerializedName("Почта")
    @Expose
    private String email;

    @SerializedName("Магазин")
    @Expose
    private String shopReference;

    @SerializedName("Настройки")
    @Expose
    private List<NotificationSetting> notificationSettings = new ArrayList<>();

    public SendNotificationSettingsRequest(String email, String shopReference, List<NotificationSetting> notificationSettings) {
        this.email = email;
        this.shopReference = shopReference;
        this.notificationSettings = notificationSettings;
    }
}
