/*
 * Carries two flags: whether font fixing is available and whether it is enabled.
 */
package gb.cydatra.pro.domain.model

data class FontFixingInfo(
    val available: Boolean,
    val enabled: Boolean
)
