package app.search

/** Builds the search screen's view model. */
fun interface SearchAssistedFactory {
    fun create(): SearchViewModel
}
