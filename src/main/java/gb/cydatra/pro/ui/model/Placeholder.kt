/*
 * Models placeholder states: Custom sets literal text, while NoInternet sets a text resource and a
 * required retry callback.
 */
package gb.cydatra.pro.ui.model

import app.res.DrawableRes
import app.res.ResourceIds

sealed class Placeholder {
    abstract val imageRes: Int
    /**
     * These defaults leave Custom with no retry action and NoInternet with empty text.
     */
    open val text: String = ""
    open val textRes: Int? = null
    open val onRetryClick: (() -> Unit)? = null

    data class Custom(
        override val imageRes: Int = DrawableRes.custom_placeholder,
        override val text: String,
    ) : Placeholder()

    data class NoInternet(
        override val imageRes: Int = DrawableRes.no_internet,
        override val textRes: Int = ResourceIds.no_internet_message,
        override val onRetryClick: (() -> Unit),
    ) : Placeholder()
}
