/*
 * Lists the three states a BelviDor request can be in and exposes them as one ordered entries list
 * built once.
 */
package gb.cydatra.pro.domain.model.belvidor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BelviDorRequestStatus {
    NEW,
    IN_PROCESS,
    CLOSED;

    private static final EnumEntries<BelviDorRequestStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BelviDorRequestStatus> getEntries() {
        return ENTRIES;
    }
}
