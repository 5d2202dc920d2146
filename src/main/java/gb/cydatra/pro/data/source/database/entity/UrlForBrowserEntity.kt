/*
 * Wraps a single URL string in an immutable, non-null value type.
 */
package gb.cydatra.pro.data.source.database.entity

data class UrlForBrowserEntity(
    val url: String,
)
