/*
 * Holds two mutable flags for query filtering, both false by default.
 */
package gb.cydatra.pro.model.filter

data class QueryFilter(
    var withSubGroup: Boolean = false,
    var withBrand: Boolean = false
)
