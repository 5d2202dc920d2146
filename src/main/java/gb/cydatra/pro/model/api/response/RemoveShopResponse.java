package gb.cydatra.pro.model.api.response;

import gb.cydatra.pro.data.source.api.response.GetShopCatalogResponse;

/**
 * Inherits the shop list container, so a removal reply carries the shop list.
 */
public class RemoveShopResponse extends GetShopCatalogResponse {

}
