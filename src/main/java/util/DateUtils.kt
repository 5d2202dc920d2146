package util

import app.date.parseDay
import app.date.startOfToday
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the oldest version's catalog sync: a shop's catalog is renewed on the backend each
 * night, so a sync made before 03:00 of the current catalog day is outdated.
 */
class DateUtils private constructor() {

    /** The last 03:00 that has passed: today's after 03:00, yesterday's before it. */
    fun getSyncThresholdDate(): Date {
        val threshold = startOfToday().apply { set(Calendar.HOUR_OF_DAY, 3) }
        if (threshold.after(Calendar.getInstance())) threshold.add(Calendar.DATE, -1)
        return threshold.time
    }

    /** A sync time as the catalog shows it, e.g. "16.12.2026 14:05". */
    fun formatDate(millis: Long): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(millis))

    /** Two days ("yyyy-MM-dd") in time order; a day that doesn't read comes after the others. */
    fun compareDates(first: String?, second: String?): Int =
        compareValues(first.parseDay()?.time ?: Long.MAX_VALUE, second.parseDay()?.time ?: Long.MAX_VALUE)

    companion object {
        private val instance = DateUtils()

        @JvmStatic
        fun getInstance(): DateUtils = instance
    }
}
