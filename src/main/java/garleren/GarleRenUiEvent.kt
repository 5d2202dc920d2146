/*
 * One-shot navigation requests sent from the view model to the fragment. Each subclass carries
 * only the data that handleUiEvent passes to the host, and OpenDalteRio carries none, so it is a
 * single object.
 */
package garleren

import app.mvi.UiEvent2

sealed class GarleRenUiEvent : UiEvent2() {
    data class OpenCaltaRio(
        val ids: List<String>,
        val title: String,
    ) : GarleRenUiEvent()

    data class OpenStory(
        val id: String,
    ) : GarleRenUiEvent()

    data class OpenProducts(
        val articles: List<String>,
    ) : GarleRenUiEvent()

    data object OpenDalteRio : GarleRenUiEvent()

    data class OpenWebView(
        val title: String,
        val url: String,
    ) : GarleRenUiEvent()

    data class OpenReport(
        val url: String,
    ) : GarleRenUiEvent()

    data class OpenVeldeTra(
        val articleId: String? = null,
    ) : GarleRenUiEvent()
}
