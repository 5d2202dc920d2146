/*
 * Login and password held together. Equality compares both values.
 */
package gb.cydatra.pro.domain.model

data class ApiCredentials(
    val login: String,
    val password: String,
)
