package app.ui.login

/** Builds the phone login's view model for the phone's digit count. */
fun interface PhoneAuthViewModelFactory {
    fun create(maxLength: Int): PhoneAuthViewModel
}
