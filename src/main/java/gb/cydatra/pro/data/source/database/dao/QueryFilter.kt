/*
 * Holds two flags for whether a query also includes subgroup and brand data.
 */
package gb.cydatra.pro.data.source.database.dao

data class QueryFilter(
    var withSubGroup: Boolean = false,
    var withBrand: Boolean = false
)
