/*
 * Declares a per-Context float lookup. The shared holder picks an implementation by SDK level:
 * l_2.b on UPSIDE_DOWN_CAKE or later, and m.b on any older release.
 */
package app.sdk;

import android.content.Context;
import android.os.Build;

public interface ContextFloatSource {

    ProviderHolder holder = ProviderHolder.INSTANCE;

    float getDensity(Context context);

    final class ProviderHolder {

        static final ProviderHolder INSTANCE = new ProviderHolder();

        private ProviderHolder() {}

        public final ContextFloatSource select() {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                return l_2.b;
            }
            return m.b;
        }
    }
}
