package app.mvi

/**
 * What the user does on a screen: handed from the view to BaseViewModel.onAction.
 */
interface UiEvent
