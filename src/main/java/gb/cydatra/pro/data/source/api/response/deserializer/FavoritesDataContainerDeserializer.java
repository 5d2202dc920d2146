/*
 * Gson deserializer that builds a GetFavoritesListDataContainer from a response made of named
 * tables. It registers the favorites table name with BaseTableDeserializer, supplies an empty
 * container through getInstance, and in the onDetectTableName hook turns that table's "Data" array
 * into the container's favorites list.
 */
package gb.cydatra.pro.data.source.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetFavoritesListDataContainer;
import gb.cydatra.pro.utils.jsonDeserialization.BaseTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDataContainerDeserializer extends BaseTableDeserializer<GetFavoritesListDataContainer>
{
	public FavoritesDataContainerDeserializer()
	{
		super();
		addTableName("Избранное");
	}

	private void createFavoritesList(JsonObject jsonObject, GetFavoritesListDataContainer dataContainer, JsonDeserializationContext context)
	{
		// An anonymous TypeToken keeps the generic element type that erasure would drop.
		List<GetFavoritesListDataContainer.Favorites> list = context.deserialize(jsonObject.get("Data"), new TypeToken<ArrayList<GetFavoritesListDataContainer.Favorites>>()
		{
		}.getType());
		dataContainer.setFavoritesList(list);
	}

	@Override
	public GetFavoritesListDataContainer getInstance()
	{
		return new GetFavoritesListDataContainer();
	}

	@Override
	protected void onDetectTableName(String tableName, JsonObject deserializedJsonObject, GetFavoritesListDataContainer dataContainer, JsonDeserializationContext context)
	{
		// Other table names leave the container untouched, so its list stays null.
		if (tableName.equals("Избранное"))
			createFavoritesList(deserializedJsonObject, dataContainer, context);
	}
}
