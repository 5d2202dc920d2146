/*
 * Ends a Compose DisposableEffect's lifecycle subscription; when the effect restarts or leaves
 * composition, dispose removes the observer from the owner's lifecycle.
 */
package app.webview3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
