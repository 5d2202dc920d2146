package app.certificate

import app.mvi.UiEvent2

/**
 * One-shot events the fragment handles, as opposed to state it renders.
 */
sealed class ProductCertificatesUiEvent : UiEvent2() {

    data class OpenGallery(val photos: List<String>) : ProductCertificatesUiEvent()
}
