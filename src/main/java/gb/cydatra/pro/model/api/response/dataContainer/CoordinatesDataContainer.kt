/*
 * Wraps a list of shop coordinate replies in one mutable holder.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import gb.cydatra.pro.model.api.response.ShopCoordinateResponse

data class CoordinatesDataContainer(var coordinates: List<ShopCoordinateResponse>)
