/*
 * Extensions that set up, clear and detach an AppCompat SearchView. setupSearchView sets the hint
 * and opens the view. It then wires the close button, text changes, submit and focus to the
 * callbacks. clearListeners resets those listener slots to null.
 */
package gb.cydatra.pro.utils

import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView

fun SearchView.clearQuery() {
    setQuery("", true)
}

fun SearchView.clearListeners() {
    findViewById<View?>(R.id.search_close_btn)?.setOnClickListener(null)
    setOnQueryTextListener(null)
    setOnQueryTextFocusChangeListener(null)
}

fun SearchView.setupSearchView(
    hint: String, clearQuery: Boolean = false,
    onQueryTextChanged: (String) -> Unit,
    onSubmit: (() -> Unit)? = null,
    onCrossClick: () -> Unit,
    onFocusChanged: (() -> Unit)? = null
) {
    // Clears the text without submitting, before the text listener below is attached.
    if (clearQuery) setQuery("", false)
    queryHint = hint

    // Replaces the close button's click handling. Clearing the text passes "" to
    // onQueryTextChanged through the listener set below, then onCrossClick runs.
    findViewById<View>(R.id.search_close_btn).setOnClickListener {
        setQuery("", true)
        onCrossClick()
    }

    // Opens the view expanded and non-iconified, so the text field is shown straight away.
    onActionViewExpanded()
    isIconified = false

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            this@setupSearchView.clearFocus()
            onSubmit?.invoke()
            // Returning true marks the submit as handled.
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            onQueryTextChanged(newText ?: "")
            return true
        }
    })

    // The callback fires only when focus is gained. With no callback, no focus listener is set
    // here.
    onFocusChanged?.let { listener ->
        setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener.invoke()
            }
        }
    }
}
