package core.provider;

import L0.N_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultProviders {
    /**
     * Built through N_2.j from createDefault, which always returns NoOpProvider.INSTANCE.
     */
    private static final h1_2 lazyDefault = N_2.j(DefaultProviders::createDefault);

    private static final ValueProvider createDefault() {
        return NoOpProvider.INSTANCE;
    }

    public static final h1_2 getDefault() {
        return lazyDefault;
    }
}
