/*
 * Four loyalty-screen tabs; getEntries returns one list built from values() at class load, in
 * declaration order.
 */
package gb.cydatra.pro.ui.model.loyaltysystem;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoyaltySystemTab {
    ASSIGNMENTS,
    HISTORY,
    RULES,
    MORE_ABOUT;

    private static final EnumEntries<LoyaltySystemTab> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoyaltySystemTab> getEntries() {
        return ENTRIES;
    }
}
