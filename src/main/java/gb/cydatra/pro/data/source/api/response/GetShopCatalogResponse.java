/*
 * Response whose JSON "Data" member Gson maps into the shop catalog container, returned as is by
 * getDataContainer, or null if absent.
 */
package gb.cydatra.pro.data.source.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer;

public class GetShopCatalogResponse extends BaseResponse
{
	@SerializedName("Data")
	private GetShopListDataContainer dataContainer;

	public GetShopListDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
