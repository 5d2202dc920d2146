package app.mvi

/**
 * A UiEvent under the name that some screens use for their actions.
 */
interface UiAction : UiEvent
