/*
 * Collects the five shop-related lists of a catalog response. None of the fields carry
 * @SerializedName; ShopDataContainerDeserializer creates an empty instance and fills each list
 * through its setter when the matching table is found, so any table missing from the response
 * leaves its list null.
 */
package gb.cydatra.pro.data.source.api.response.dataContainer;

import gb.cydatra.pro.data.source.api.response.shop.NotificationSetting;
import gb.cydatra.pro.data.source.api.response.shop.NotificationType;
import gb.cydatra.pro.data.source.api.response.shop.Partner;
import gb.cydatra.pro.data.source.api.response.shop.Shop;
import gb.cydatra.pro.data.source.api.response.shop.ShopSettings;

import java.util.List;

public class GetShopListDataContainer
{
	/**
	 * Every list is stored and returned as given, with no copy, so callers share the deserialized
	 * list with this container.
	 */
	private List<NotificationSetting> notificationSettings;
	private List<NotificationType>    notificationTypeList;
	private List<Partner>             partners;
	private List<Shop>                shopList;
	private List<ShopSettings>        shopSettings;

	public List<NotificationSetting> getNotificationSettings()
	{
		return notificationSettings;
	}

	public List<NotificationType> getNotificationTypeList()
	{
		return notificationTypeList;
	}

	public List<Partner> getPartners()
	{
		return partners;
	}

	public List<Shop> getShopList()
	{
		return shopList;
	}

	public List<ShopSettings> getShopSettings()
	{
		return shopSettings;
	}

	/**
	 * Each setter returns this so calls can be chained; calling one again replaces the earlier
	 * list rather than merging into it.
	 */
	public GetShopListDataContainer setNotificationSettings(List<NotificationSetting> notificationSettings)
	{
		this.notificationSettings = notificationSettings;
		return this;
	}

	public GetShopListDataContainer setNotificationTypeList(List<NotificationType> notificationTypeList)
	{
		this.notificationTypeList = notificationTypeList;
		return this;
	}

	public GetShopListDataContainer setPartners(List<Partner> partners)
	{
		this.partners = partners;
		return this;
	}

	public GetShopListDataContainer setShopList(List<Shop> shopList)
	{
		this.shopList = shopList;
		return this;
	}

	public GetShopListDataContainer setShopSettings(List<ShopSettings> shopSettings)
	{
		this.shopSettings = shopSettings;
		return this;
	}
}
