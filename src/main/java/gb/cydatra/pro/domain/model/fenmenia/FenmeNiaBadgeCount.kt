/*
 * Wraps a single Long count as a distinct typed value.
 */
package gb.cydatra.pro.domain.model.fenmenia

data class FenmeNiaBadgeCount (
    val count: Long,
)
