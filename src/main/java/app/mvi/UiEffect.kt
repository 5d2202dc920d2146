package app.mvi

/**
 * A one-shot UiEvent2 (navigation, snackbar, dialog) under the name that some screens use.
 */
abstract class UiEffect : UiEvent2()
