package bonuslist

/** Builds the bonus list's view model (the assisted factory, by hand). */
fun interface BonusListAssistedFactory {
    fun create(): BonusListViewModel
}
