/*
 * Immutable state holding delivery cars and a flag to clear markers.
 */
package app.delivery

import gb.cydatra.pro.domain.model.Delivery

data class CarsUiState(
    val cars: List<Delivery> = emptyList(),
    val clearMarkers: Boolean = false,
)
