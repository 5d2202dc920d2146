package app.config

import gb.cydatra.pro.domain.model.ApiCredentials
import repository.TokenStorage

/** The backend's login and password, as the auth header sends them (TokenStorage's "login"/"password"). */
class CredentialsProvider(private val tokenStorage: TokenStorage) {

    fun getCredentials(): ApiCredentials = ApiCredentials(tokenStorage.login, tokenStorage.password)
}
