/*
 * Shared listener that accepts any view binding and ignores it.
 */
package callbacks

import androidx.viewbinding.ViewBinding as BindingRoot

val noOpListener: (BindingRoot) -> Unit = { _ ->
    // Do nothing.
}
