package app.mvi

/**
 * What a screen shows: one immutable value that the view model replaces through updateState.
 */
interface UiState
