package app.fenmenia

/** Builds the personal messages screen's view model (the assisted factory, by hand). */
fun interface FenmeNiaAssistedFactory {
    fun create(): FenmeNiaViewModel
}
