package app.main

/** Builds the main tab's view model (MainFragment's viewModels factory calls it). */
fun interface AssistedFactory {
    fun create(): MainViewModel
}
