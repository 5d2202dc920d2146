/*
 * Dagger factory that builds a MockDataLoader from an injected Context provider.
 */
package gb.cydatra.pro.data.source.api.mock;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MockApiFactory implements Factory<MockDataLoader> {
    private final Provider<Context> context;

    private MockApiFactory(Provider<Context> context) {
        this.context = context;
    }

    public static MockApiFactory create(Provider<Context> context) {
        return new MockApiFactory(context);
    }

    public static MockDataLoader newInstance(Context context) {
        return new MockDataLoader(context);
    }

    @Override
    public MockDataLoader get() {
        // Reads the provider on every call and builds a new loader each time. This class caches
        // nothing.
        return newInstance(context.get());
    }
}
