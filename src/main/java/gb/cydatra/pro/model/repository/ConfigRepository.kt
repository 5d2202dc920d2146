/*
 * Reads and stores the login, password and base URL in the given SharedPreferences, returning a
 * built-in default for any key that has not been set. Each setter writes only its own key with
 * apply(), which saves asynchronously.
 */
package gb.cydatra.pro.model.repository

import android.content.SharedPreferences

class ConfigRepository(private val shared: SharedPreferences) {
    /**
     * One editor is created with the repository and shared by every setter rather than made per
     * call.
     */
    private val editor = shared.edit()

    companion object {
        private const val LOGIN = "login"
        private const val PASSWORD = "password"
        private const val BASE_URL = "base_url"
    }

    fun getLogin(): String = shared.getString(LOGIN, "auto").toString()

    fun getPassword(): String = shared.getString(PASSWORD, "YOUR_PASSWORD").toString()

    fun getSwnnBaseUrl(): String = shared.getString(BASE_URL, "https://cws.shop.example/WS/hs/").toString()

    fun setLogin(login: String) {
        editor.putString(LOGIN, login).apply()
    }

    fun setPassword(password: String) {
        editor.putString(PASSWORD, password).apply()
    }

    fun setSwnnBaseUrl(url: String) {
        editor.putString(BASE_URL, url).apply()
    }
}
