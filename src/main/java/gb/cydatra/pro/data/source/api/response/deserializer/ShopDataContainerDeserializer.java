/*
 * Gson deserializer that fills a GetShopListDataContainer from a catalog response made of named
 * tables. The constructor registers the five table names with BaseTableDeserializer, getInstance
 * supplies the empty container, and onDetectTableName routes each table to the private method that
 * parses its "Data" array into a typed list and stores it through the container's setter.
 */
package gb.cydatra.pro.data.source.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer;
import gb.cydatra.pro.data.source.api.response.shop.NotificationSetting;
import gb.cydatra.pro.data.source.api.response.shop.NotificationType;
import gb.cydatra.pro.data.source.api.response.shop.Partner;
import gb.cydatra.pro.data.source.api.response.shop.Shop;
import gb.cydatra.pro.data.source.api.response.shop.ShopSettings;
import gb.cydatra.pro.utils.jsonDeserialization.BaseTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class ShopDataContainerDeserializer extends BaseTableDeserializer<GetShopListDataContainer>
{
	public ShopDataContainerDeserializer()
	{
		super();
		// These five strings are the same ones the switch in onDetectTableName matches; a new
		// table needs its name here, a case there, and a field and setter in the container.
		addTableName("Магазины", "НастройкиОповещений", "ВидыОповещений", "Партнеры", "Настройки");
	}

	private void createNotificationSettings(JsonObject jsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		// Each create method follows this pattern: the anonymous TypeToken keeps the ArrayList
		// element type for Gson, and the result replaces whatever list the setter held before.
		List<NotificationSetting> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<NotificationSetting>>()
		{
		}.getType());
		dataContainer.setNotificationSettings(list);
	}

	private void createNotificationTypeList(JsonObject jsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		List<NotificationType> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<NotificationType>>()
		{
		}.getType());
		dataContainer.setNotificationTypeList(list);
	}

	private void createPartners(JsonObject jsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		List<Partner> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<Partner>>()
		{
		}.getType());
		dataContainer.setPartners(list);
	}

	private void createShopList(JsonObject jsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		List<Shop> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<Shop>>()
		{
		}.getType());
		dataContainer.setShopList(list);
	}

	private void createShopSettings(JsonObject jsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		List<ShopSettings> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<ShopSettings>>()
		{
		}.getType());
		dataContainer.setShopSettings(list);
	}

	@Override
	public GetShopListDataContainer getInstance()
	{
		return new GetShopListDataContainer();
	}

	@Override
	protected void onDetectTableName(String tableName, JsonObject deserializedJsonObject, GetShopListDataContainer dataContainer, JsonDeserializationContext context)
	{
		// The String switch compares with equals; with no default, an unlisted name changes
		// nothing, and a table seen twice keeps only the list from the later one.
		switch (tableName)
		{
			case "Партнеры":
				createPartners(deserializedJsonObject, dataContainer, context);
				break;
			case "Магазины":
				createShopList(deserializedJsonObject, dataContainer, context);
				break;
			case "НастройкиОповещений":
				createNotificationSettings(deserializedJsonObject, dataContainer, context);
				break;
			case "Настройки":
				createShopSettings(deserializedJsonObject, dataContainer, context);
				break;
			case "ВидыОповещений":
				createNotificationTypeList(deserializedJsonObject, dataContainer, context);
				break;
		}
	}
}
