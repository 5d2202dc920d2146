/*
 * Holds the favorite items parsed from a response; the list has no @SerializedName and is filled
 * by FavoritesDataContainerDeserializer through the chainable setter, and each item prints as its
 * article value.
 */
package gb.cydatra.pro.data.source.api.response.dataContainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoritesListDataContainer
{
	private List<Favorites> favoritesList;

	public List<Favorites> getFavoritesList()
	{
		return favoritesList;
	}

	public GetFavoritesListDataContainer setFavoritesList(List<Favorites> favoritesList)
	{
		this.favoritesList = favoritesList;
		return this;
	}

	public static class Favorites
	{
		@SerializedName("Артикул")
		public String article;

		@Override
		public String toString()
		{
			return article;
		}
	}
}
