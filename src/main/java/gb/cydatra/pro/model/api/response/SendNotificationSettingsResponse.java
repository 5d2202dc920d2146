package gb.cydatra.pro.model.api.response;

import gb.cydatra.pro.data.source.api.response.GetShopCatalogResponse;

/**
 * Reuses the shop list container parsing from GetShopCatalogResponse.
 */
public class SendNotificationSettingsResponse extends GetShopCatalogResponse {
}
