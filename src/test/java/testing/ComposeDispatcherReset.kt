package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's UI dispatcher is one per thread and outlives each test. A test that ends while it has work posted (the next
 * step of an animation or of a blinking cursor) leaves it marked as waiting for a message and a frame that Robolectric
 * drops with the main looper's queue; it never posts again, and no screen of a later test recomposes. Before each test
 * this clears those marks, so that its next dispatch posts them anew. Robolectric loads it through META-INF/services.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = ReflectionHelpers.getStaticField<Lazy<CoroutineContext>>(AndroidUiDispatcher::class.java, "Main\$delegate")
        if (!main.isInitialized()) return
        val dispatcher = main.value[ContinuationInterceptor]!!
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    }
}
