/*
 * Immutable state for the webview screen, replaced by copies on every change: identifiers,
 * credentials and document URLs are set once at creation, while urls stays null until fetched.
 */
package app.webview

import app.mvi.UiState

data class WebviewUiState(
    val isLoading: Boolean,
    val isInternetAvailable: Boolean,
    val iMEI: String,
    val phoneNumber: String,
    val shopId: String,
    val urls: List<String>? = null,
    val eulaUrl: String,
    val privacyPolicies: String, // Политика конфиденциальности
    val personalDataProcessingConsent: String, // соглашение на обработку данных
    val personalDataProcessingPolicy: String,
    val receiveInfoMessagesConsent: String,
    val autoOrderUrl: String,
    val login: String,
    val password: String,
    val fontFixingEnabled: Boolean
) : UiState
