package callbacks

import binding.BindingRoot

/**
 * Default listener that ignores its BindingRoot argument.
 */
val noOpListener: (BindingRoot) -> Unit = { _ ->
    // Do nothing.
}
