/*
 * Holds one notification preference read by Gson from Russian-keyed JSON: its type, its chosen
 * variant, the shop it belongs to and whether it is also sent by email. After reading, only the
 * variant and the email flag can be changed, through setters that return this for chaining.
 */
package gb.cydatra.pro.data.source.api.response.shop;

import com.google.gson.annotations.SerializedName;

public class NotificationSetting {
    @SerializedName("ВидОповещения")
    private String notificationTypeReference;

    @SerializedName("ВариантОповещения")
    private String notificationVariant;

    @SerializedName("Магазин")
    private String shopReference;

    @SerializedName("ОтправлятьПоПочте")
    private boolean sendOnEmail;

    public String getNotificationTypeReference(){ return notificationTypeReference; }
    public String getNotificationVariant() { return notificationVariant; }
    public String getShopReference() { return shopReference; }
    public boolean sendOnEmail() { return sendOnEmail; }

    /**
     * Returns this object so the call can be chained with setSendOnEmail.
     */
    public NotificationSetting setNotificationVariant(String value) {
        notificationVariant = value;
        return this;
    }

    public NotificationSetting setSendOnEmail(boolean value) {
        sendOnEmail = value;
        return this;
    }
}
