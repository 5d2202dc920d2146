/*
 * Two play modes; bit 256 of animateWithDefaults selects Immediately.
 */
package app.lottie;

public enum PlayMode {
    Immediately,
    OnIterationFinish;

    private static final Ha.a_2 $ENTRIES = Ha.b_2.a(values());

    public static Ha.a_2 getEntries() {
        return $ENTRIES;
    }
}
