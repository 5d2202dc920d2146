package app.navigation2

/** A suggestion to the chat screen that its state carries once (e.g. the message to scroll to). */
data class DraftSuggestion(val value: Any)
