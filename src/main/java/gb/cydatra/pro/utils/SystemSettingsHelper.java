/*
 * Shows a number as the launcher icon badge through ShortcutBadger, checking support once at
 * construction and doing nothing where badges are unsupported.
 */
package gb.cydatra.pro.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SystemSettingsHelper {
    private final Context context;
    private final boolean enabled;

    public SystemSettingsHelper(Context context) {
        this.context = context;
        this.enabled = ShortcutBadger.isBadgeCounterSupported(context);
    }

    public void applyValue(long value) {
        if (enabled) {
            // The long is narrowed to int, so values outside int range wrap.
            ShortcutBadger.applyCount(context, (int) value);
        }
    }
}
