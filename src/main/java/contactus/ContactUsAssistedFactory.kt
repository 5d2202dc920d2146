package contactus

/** Builds the contact-us screen's view model. */
fun interface ContactUsAssistedFactory {
    fun create(): ContactUsViewModel
}
