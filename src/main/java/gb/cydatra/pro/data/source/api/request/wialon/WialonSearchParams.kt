/*
 * Carries an integer id and flags pair as the parameters of a Wialon search request.
 */
package gb.cydatra.pro.data.source.api.request.wialon

data class WialonSearchParams(
    val id: Int,
    val flags: Int,
)
