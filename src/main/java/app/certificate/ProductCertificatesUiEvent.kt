/*
 * One-off events from the certificates view model; the only event opens the gallery with photos.
 */
package app.certificate

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.PhotoWithPreview

sealed class ProductCertificatesUiEvent : UiEvent2() {

    data class OpenGallery(val photos: List<PhotoWithPreview>) : ProductCertificatesUiEvent()
}
