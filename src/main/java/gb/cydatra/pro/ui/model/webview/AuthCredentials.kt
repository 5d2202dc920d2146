/*
 * Holds a login and password pair, both empty when not given.
 */
package gb.cydatra.pro.ui.model.webview

data class AuthCredentials(
    val login: String = "",
    val password: String = "",
)
