package app.chat.ui

import android.view.View

/**
 * Adapts a [callback] to an Android [View.OnLongClickListener].
 *
 * @property callback Invoked when a long click occurs.
 */
private class ItemLongClickAdapter(private val callback: (View) -> Boolean) : View.OnLongClickListener {

    /**
     * Invokes the [callback].
     *
     * @return Whether the callback consumed the long click.
     */
    override fun onLongClick(view: View) = callback(view)
}
