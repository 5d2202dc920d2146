/*
 * Parses exactly like GetShopCatalogResponse, including its "Data" shop container.
 */
package gb.cydatra.pro.model.api.response;


public class SendNotificationSettingsResponse extends GetShopCatalogResponse {
}
