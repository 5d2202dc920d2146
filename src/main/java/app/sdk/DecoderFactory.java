/*
 * Declares a factory that builds an a_2 from a Context and a ContextFloatSource. The holder picks
 * one by SDK level, newest first: v_2.b from UPSIDE_DOWN_CAKE, u_2.b from R, otherwise w_2.b.
 */
package app.sdk;

import android.content.Context;
import android.os.Build;

import app.window.a_2;

public interface DecoderFactory {

    DecoderFactoryHolder holder = DecoderFactoryHolder.INSTANCE;

    a_2 createDecoder(Context context, ContextFloatSource density);

    final class DecoderFactoryHolder {

        static final DecoderFactoryHolder INSTANCE = new DecoderFactoryHolder();

        private DecoderFactoryHolder() {}

        public final DecoderFactory select() {
            int sdk = Build.VERSION.SDK_INT;

            // Order matters: R is below UPSIDE_DOWN_CAKE, so testing R first would make the v_2.b
            // branch unreachable.
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return v_2.b;
            }
            if (sdk >= Build.VERSION_CODES.R) {
                return u_2.b;
            }
            return w_2.b;
        }
    }
}
