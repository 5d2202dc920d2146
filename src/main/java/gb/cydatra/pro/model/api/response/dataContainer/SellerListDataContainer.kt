/*
 * Holds a route list and a seller representative list together as one value; both default to empty
 * lists.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import gb.cydatra.pro.model.api.response.RouteModel
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel

data class SellerListDataContainer(
    var routeList: List<RouteModel> = listOf(),
    var sellerList: List<SellerRepresentativeModel> = listOf(),
)
