/*
 * Two layout directions, Ltr and Rtl, whose entries object is built once from values().
 */
package ui.lerp;

public enum LayoutDirection {
    Ltr,
    Rtl;

    private static final Ha.a_2 entries = Ha.b_2.a(values());

    public static Ha.a_2 getEntries() {
        return entries;
    }
}
