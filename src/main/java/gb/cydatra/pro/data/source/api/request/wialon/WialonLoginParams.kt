/*
 * Holds the single token string sent as the parameters of a Wialon login request.
 */
package gb.cydatra.pro.data.source.api.request.wialon

data class WialonLoginParams(
    val token: String
)
