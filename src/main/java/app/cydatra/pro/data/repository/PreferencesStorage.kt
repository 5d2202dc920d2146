/*
 * Keeps the server base URL, login and password in the supplied SharedPreferences; each getter
 * returns a fixed default when the key is absent, and each setter writes asynchronously through
 * one shared editor.
 */
package app.cydatra.pro.data.repository

import android.content.SharedPreferences
import repository.TokenStorage

class PreferencesStorage(shared: SharedPreferences) : TokenStorage {
    companion object

    private val prefs: SharedPreferences = shared
    /**
     * One editor serves every setter, and apply() on it commits whatever it has pending.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    override fun getBaseUrl() =
        prefs.getString("base_url", "https://cws.company.example/WS/hs/") ?: "https://cws.company.example/WS/hs/"

    override fun getLogin() = prefs.getString("login", "auto") ?: "auto"

    override fun setBaseUrl(url: String) {
        editor.putString("base_url", url).apply()
    }

    override fun setPassword(password: String) {
        editor.putString("password", password).apply()
    }

    override fun getPassword() = prefs.getString("password", "YOUR_PASSWORD") ?: "YOUR_PASSWORD"

    override fun setLogin(login: String) {
        editor.putString("login", login).apply()
    }
}
