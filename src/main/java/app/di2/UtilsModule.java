/*
 * Creates a new SystemSettingsHelper from the given Context on every call.
 */
package app.di2;

import android.content.Context;
import gb.cydatra.pro.utils.SystemSettingsHelper;

public class UtilsModule {

    public SystemSettingsHelper createUtils(Context context) {
        return new SystemSettingsHelper(context);
    }
}
