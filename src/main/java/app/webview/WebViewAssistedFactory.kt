package app.webview

/** Builds the web page screen's view model for the page code that WebviewFragment was given. */
fun interface WebViewAssistedFactory {
    fun create(code: Int): WebviewViewModel
}
