/*
 * Shop locations under GetShopResponse's "Data"; with no annotation, Gson matches the key
 * "coordinates" by name.
 */
package gb.cydatra.pro.data.source.api.response.dataContainer

import gb.cydatra.pro.data.source.api.response.ShopCoordinateResponse

data class CoordinatesDataContainer(
    var coordinates: List<ShopCoordinateResponse>
)
