/*
 * Converts nullable Long millisecond timestamps to Date and back; a null input in either direction
 * yields null, so an absent date stays absent instead of becoming the epoch.
 */
package gb.cydatra.pro.data.source.database.typeconverter;

import java.util.Date;

public final class DateConverter {
    public static final int $stable = 0;

    public final Date fromTimestamp(Long value) {
        if (value != null) {
            return new Date(value.longValue());
        }
        return null;
    }

    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }
}
