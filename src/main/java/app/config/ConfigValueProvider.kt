package app.config

import repository.TokenStorage

/** The backend's base URL (TokenStorage's "base_url"), ending in "/". */
class ConfigValueProvider(private val tokenStorage: TokenStorage) {

    fun getConfigValue(): String = tokenStorage.baseUrl
}
