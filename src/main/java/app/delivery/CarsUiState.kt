package app.delivery

/**
 * The list holds Any, so its elements carry no compile-time type.
 */
data class CarsUiState(
    val cars: List<Any> = emptyList(),
    val clearMarkers: Boolean = false,
)
