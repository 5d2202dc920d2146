/*
 * Response whose JSON "Data" member Gson maps into the favorites container; getData returns that
 * container, or null when the member is absent.
 */
package gb.cydatra.pro.data.source.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetFavoritesListDataContainer;

public class FavoritesResponse extends BaseResponse
{
	@SerializedName("Data")
	private GetFavoritesListDataContainer dataContainer;

	public GetFavoritesListDataContainer getData()
	{
		return dataContainer;
	}
}
