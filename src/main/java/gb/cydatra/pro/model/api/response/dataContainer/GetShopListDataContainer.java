/*
 * Holds nine shop-related entity lists that Gson fills from keys equal to the field names, as none
 * has @SerializedName. Each setter stores the given list reference and returns this, so a
 * container can be built in one chain, e.g. new
 * GetShopListDataContainer().setShopList(shops).setPartners(partners). Any list missing from the
 * JSON, or never set, is null rather than empty.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.data.source.database.dbo.ContactInformation;
import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.database.dbo.NotificationType;
import gb.cydatra.pro.model.database.dbo.Partner;
import gb.cydatra.pro.model.database.dbo.PartnerReference;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.database.dbo.ShopGroup;
import gb.cydatra.pro.model.database.dbo.ShopSettings;

import java.util.List;

public class GetShopListDataContainer {

    private List<Partner> partners;
    /**
     * Key "shopList"; shop settings and shop groups sit in separate lists keyed "shopSettings" and
     * "shopGroups".
     */
    private List<Shop> shopList;
    /**
     * ContactInformation and ContactInformationDetails come from data.source.database.dbo; the
     * other seven element types come from model.database.dbo.
     */
    private List<ContactInformation> contactInformation;
    private List<ContactInformationDetails> contactInformationDetails;
    private List<PartnerReference> partnerReferences;
    private List<ShopSettings> shopSettings;
    private List<ShopGroup> shopGroups;
    /**
     * Key "notificationTypeList", which ends in List unlike most neighbours here; the JSON must
     * match this exact name.
     */
    private List<NotificationType> notificationTypeList;
    /**
     * SendNotificationSettingsRequest carries a list of the same NotificationSetting type.
     */
    private List<NotificationSetting> notificationSettings;


    /* __________ Getters and Setters __________ */
    public List<ContactInformation> getContactInformation() { return contactInformation; }

    /**
     * Getters return the stored list itself, so edits by a caller change this container's
     * contents.
     */
    public List<ContactInformationDetails> getContactInformationDetails() { return contactInformationDetails; }

    public List<NotificationSetting> getNotificationSettings() { return notificationSettings; }

    public List<NotificationType> getNotificationTypeList() { return notificationTypeList; }

    public List<PartnerReference> getPartnerReferences() { return partnerReferences; }

    public List<Partner> getPartners() { return partners; }

    public List<ShopGroup> getShopGroups() { return shopGroups; }

    public List<Shop> getShopList() { return shopList; }

    public List<ShopSettings> getShopSettings() { return shopSettings; }

    /**
     * Replaces rather than merges, so the earlier list is dropped.
     */
    public GetShopListDataContainer setContactInformation(final List<ContactInformation> contactInformation) {
        this.contactInformation = contactInformation;
        return this;
    }

    public GetShopListDataContainer setContactInformationDetails(final List<ContactInformationDetails> contactInformationDetails) {
        this.contactInformationDetails = contactInformationDetails;
        return this;
    }

    public GetShopListDataContainer setNotificationSettings(final List<NotificationSetting> notificationSettings) {
        this.notificationSettings = notificationSettings;
        return this;
    }

    public GetShopListDataContainer setNotificationTypeList(final List<NotificationType> notificationTypeList) {
        this.notificationTypeList = notificationTypeList;
        return this;
    }

    public GetShopListDataContainer setPartnerReferences(final List<PartnerReference> partnerReferences) {
        this.partnerReferences = partnerReferences;
        return this;
    }

    public GetShopListDataContainer setPartners(final List<Partner> partners) {
        this.partners = partners;
        return this;
    }

    public GetShopListDataContainer setShopGroups(final List<ShopGroup> shopGroups) {
        this.shopGroups = shopGroups;
        return this;
    }

    /**
     * Returns this, so the chain continues with the same instance, not a copy.
     */
    public GetShopListDataContainer setShopList(final List<Shop> shopList) {
        this.shopList = shopList;
        return this;
    }

    public GetShopListDataContainer setShopSettings(final List<ShopSettings> shopSettings) {
        this.shopSettings = shopSettings;
        return this;
    }
}
