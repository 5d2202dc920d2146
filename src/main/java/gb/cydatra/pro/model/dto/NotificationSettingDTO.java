/*
 * Notification setting row for display, assembled in chainable steps. applyNotificationType copies
 * the type's reference, name, description and default value, applyNotificationSetting copies the
 * type and shop references from the setting, and applyShopEmail adds the shop email. The steps
 * write separate fields, so their order is free, but getNotificationVariant and isSendOnEmail read
 * the stored setting and throw NullPointerException until applyNotificationSetting has run.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.database.dbo.NotificationType;

public class NotificationSettingDTO
{
    private String name;
    /**
     * Taken from the type, whereas notificationTypeReference below comes from the setting; the two
     * are kept apart.
     */
    private String reference;
    private String description;
    private String defaultValue;
    private String shopReference;
    private String notificationTypeReference;
    private String shopEmail;
    private NotificationSetting notificationSetting;
    private NotificationType notificationType;

    public String getDefaultValue()
    {
        return defaultValue;
    }
    public String getDescription()
    {
        return description;
    }

    public String getName() {
        return name;
    }

    public NotificationSetting getNotificationSetting() {
        return notificationSetting;
    }
    public NotificationType getNotificationType() {
        return notificationType;
    }

    public String getNotificationTypeReference() {
        return notificationTypeReference;
    }
    public String getNotificationVariant()
    {
        return getNotificationSetting().getNotificationVariant();
    }
    public String getReference() {
        return reference;
    }

    public String getShopEmail() {
        return shopEmail;
    }
    public String getShopReference()
    {
        return shopReference;
    }
    public boolean isSendOnEmail() {return getNotificationSetting().sendOnEmail();}

    /**
     * Keeps the whole setting as well, because the variant and email flag are read from it live
     * rather than copied.
     */
    public NotificationSettingDTO applyNotificationSetting(NotificationSetting notificationSetting) {
        this.notificationTypeReference = notificationSetting.getNotificationTypeReference();
        this.shopReference = notificationSetting.getShopReference();
        this.notificationSetting = notificationSetting;
        return this;
    }

    public NotificationSettingDTO applyNotificationType(NotificationType notificationType) {
        this.reference = notificationType.getReference();
        this.name = notificationType.getName();
        this.description = notificationType.getDescription();
        this.defaultValue = notificationType.getDefaultValue();
        this.notificationType = notificationType;
        return this;
    }

    public NotificationSettingDTO applyShopEmail(String email)
    {
        this.shopEmail = email;
        return this;
    }
}
