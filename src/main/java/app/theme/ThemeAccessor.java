/*
 * Singleton returning AppColors and AppTypography by passing Scaffold.getLocalColors() or
 * getLocalTypography() to the composer's k method and casting the result.
 */
package app.theme;

import runtime.Composer;
import runtime.ComposerTracing;

public final class ThemeAccessor {
    public static final ThemeAccessor INSTANCE = new ThemeAccessor();

    private ThemeAccessor() {
    }

    public final AppColors getColors(Composer $composer, int $changed) {
        // Start and end are each guarded by isTraceInProgress, so no trace events are emitted
        // while tracing is off.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(351461581, $changed, -1, "com.example.app.ui.theme.AppTheme.<get-colors> (Theme.kt:235)");
        }
        // A stored value of another type fails here with ClassCastException.
        AppColors colors = (AppColors) $composer.k(Scaffold.getLocalColors());
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        return colors;
    }

    public final AppTypography getTypography(Composer $composer, int $changed) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(593277292, $changed, -1, "com.example.app.ui.theme.AppTheme.<get-typography> (Theme.kt:239)");
        }
        AppTypography appTypography = (AppTypography) $composer.k(Scaffold.getLocalTypography());
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        return appTypography;
    }
}
