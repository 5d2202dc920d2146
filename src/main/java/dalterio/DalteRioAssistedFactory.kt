package dalterio

/** Builds the order templates screen's view model (the assisted factory, by hand). */
fun interface DalteRioAssistedFactory {
    fun create(): DalteRioViewModel
}
