/*
 * Holds date helpers that parse server timestamps in the yyyy-MM-dd'T'HH:mm:ss form (or yyyy-MM-dd
 * for parseDay) and reformat them in the default locale. Each String formatter first calls
 * parseDateTime and then applies its own pattern. Both parse and format failures are logged, then
 * turn into null or "" instead of being thrown. A new SimpleDateFormat is created on every call,
 * so no formatter is shared. The DateUtils object forwards to the extension functions.
 */
package app.date

import android.content.Context
import app.res.ResourceIds
import gb.cydatra.pro.utils.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Gives midnight of the current day in the default time zone, because the hour is set to 0 and the
 * smaller fields are cleared.
 */
fun startOfToday(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    clear(Calendar.MINUTE)
    clear(Calendar.SECOND)
    clear(Calendar.MILLISECOND)
}

// Midnight timestamps are shown with the date-only pattern, others with the date-time pattern.
fun String.formatDisplayDate(context: Context): String {
    // Both patterns come from resources and are built before parsing, so they are created even
    // when the input then fails to parse.
    val dateOnlyFormat = SimpleDateFormat(context.getString(ResourceIds.dateOnlyFormat), Locale.getDefault())
    val dateTimeFormat = SimpleDateFormat(context.getString(ResourceIds.dateTimeFormat), Locale.getDefault())
    // Input that cannot be parsed yields "", after parseDateTime has already logged it.
    val date = this.parseDateTime() ?: return ""
    return try {
        // The test is textual on the raw string. A value containing T00:00:00 gets the date-only
        // pattern, while one ending in T09:30:00 gets the date-time pattern.
        if (this.contains("T00:00:00")) {
            dateOnlyFormat.format(date)
        } else {
            dateTimeFormat.format(date)
        }
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

/**
 * SimpleDateFormat.parse(String) ignores trailing text, so a full date-time string also parses
 * here and gives its day at midnight.
 */
fun String?.parseDay(): Date? {
    if (this == null) return null
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.parse(this)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        null
    }
}

fun Date.formatDayMonth(): String {
    return try {
        val format = SimpleDateFormat("dd.MM", Locale.getDefault())
        format.format(this)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

/**
 * Uses a two-digit year.
 */
fun String?.formatShortDate(): String {
    if (this == null) return ""
    val date = parseDateTime() ?: return ""
    return try {
        val format = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        format.format(date)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

fun String?.formatDottedDate(): String {
    if (this == null) return ""
    val date = parseDateTime() ?: return ""
    return try {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        format.format(date)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

fun Date.toDottedDateString(): String {
    return try {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        format.format(this)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

fun String.formatRussianYearDate(): String {
    val date = parseDateTime() ?: return ""
    return try {
        // Cyrillic letters are not pattern letters for SimpleDateFormat, so "г." is output
        // literally after the year.
        val format = SimpleDateFormat("dd.MM.yyyy г.", Locale.getDefault())
        format.format(date)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

fun String.formatRussianLongDate(): String {
    val date = parseDateTime() ?: return ""
    return try {
        // MMMM gives the full month name in the device locale, while the "г." suffix stays fixed.
        val format = SimpleDateFormat("dd MMMM yyyy г.", Locale.getDefault())
        format.format(date)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

/**
 * The shared parser for every String formatter. Null or malformed input gives null, which each
 * caller turns into "".
 */
fun String?.parseDateTime(): Date? {
    if (this == null) return null
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        format.parse(this)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        null
    }
}

/**
 * The reverse of parseDateTime. A round trip drops milliseconds.
 */
fun Date.formatDateTime(): String {
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        format.format(this)
    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        ""
    }
}

/** The functions above as one class, as the screens call them (DateUtils.formatDayMonth(date)). */
object DateUtils {
    @JvmStatic
    fun startOfToday(): Calendar = app.date.startOfToday()

    @JvmStatic
    fun formatDisplayDate(date: String, context: Context): String = date.formatDisplayDate(context)

    @JvmStatic
    fun formatDayMonth(date: Date): String = date.formatDayMonth()

    @JvmStatic
    fun formatShortDate(date: String?): String = date.formatShortDate()

    @JvmStatic
    fun formatDottedDate(date: String?): String = date.formatDottedDate()

    /**
     * The Date-based counterpart of formatDottedDate, so it skips parsing altogether.
     */
    @JvmStatic
    fun formatDottedDateOf(date: Date): String = date.toDottedDateString()

    @JvmStatic
    fun formatRussianYearDate(date: String): String = date.formatRussianYearDate()

    @JvmStatic
    fun formatRussianLongDate(date: String): String = date.formatRussianLongDate()
}
