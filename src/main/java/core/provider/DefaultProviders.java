/*
 * Holds a Compose composition local for ValueProvider. Where no ancestor provides a value, reading
 * it yields NoOpProvider.INSTANCE through createDefault.
 */
package core.provider;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultProviders {
    /**
     * Built through staticCompositionLocalOf from createDefault, which always returns NoOpProvider.INSTANCE.
     */
    private static final ProvidableCompositionLocal<ValueProvider> lazyDefault =
            CompositionLocalKt.staticCompositionLocalOf(DefaultProviders::createDefault);

    private static final ValueProvider createDefault() {
        return NoOpProvider.INSTANCE;
    }

    /**
     * Returns the same static local every time, so the code that provides and the code that reads
     * share one key.
     */
    public static final ProvidableCompositionLocal<ValueProvider> getDefault() {
        return lazyDefault;
    }
}
