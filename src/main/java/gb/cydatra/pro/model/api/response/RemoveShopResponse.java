/*
 * Same parsed shape as GetShopCatalogResponse, including its "Data" shop container.
 */
package gb.cydatra.pro.model.api.response;


public class RemoveShopResponse extends GetShopCatalogResponse {

}
