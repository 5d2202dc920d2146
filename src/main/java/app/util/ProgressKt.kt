package app.util

/** A sync progress value as the whole percent shown to the user, 0 to 100. */
fun Int.mapToProgressInteger(): Int = coerceIn(0, 100)
