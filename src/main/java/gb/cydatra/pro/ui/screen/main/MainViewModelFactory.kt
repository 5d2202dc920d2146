package gb.cydatra.pro.ui.screen.main

/** Builds the older main tab's view model (its fragment's viewModels factory calls it). */
fun interface MainViewModelFactory {
    fun create(): MainViewModel
}
