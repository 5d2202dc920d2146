package app.settings

/** Builds the settings screen's view model. */
fun interface ShopSettingsViewModelFactory {
    fun create(): ShopSettingsViewModel
}
