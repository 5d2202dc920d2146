/*
 * Enumerates two report kinds, each with a fixed integer code returned by getCode. getEntries
 * returns both constants in declaration order.
 */
package gb.cydatra.pro.domain.model.reports;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportType {
    PURCHASE_RULES(4),
    BALANCE(5);

    private static final EnumEntries<ReportType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    private ReportType(int code) {
        this.code = code;
    }

    public static EnumEntries<ReportType> getEntries() {
        return ENTRIES;
    }

    public int getCode() {
        return this.code;
    }
}
