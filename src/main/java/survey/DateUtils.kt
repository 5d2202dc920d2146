/*
 * Turns loosely separated date strings into strict dd.MM.yyyy dates. The private parser keeps only
 * the digits, requires exactly eight of them and parses them non-leniently. toMillis and normalize
 * return null when parsing fails, while toDigits converts millis back into digits.
 */
package survey

import app.date.toDottedDateString
import app.date.formatDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Парсит дату в форматах с разделителями "dd.MM.yyyy", "dd-MM-yyyy", "dd/MM/yyyy" и т.п.
 */
private fun String.parseDate(): Date? {
    val digits = filter { it.isDigit() }
    if (digits.length != 8) return null

    val day = digits.substring(0, 2)
    val month = digits.substring(2, 4)
    val year = digits.substring(4, 8)

    val normalizedDate = "$day.$month.$year"

    return runCatching {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            // Rejects impossible dates such as 31.02.2024 instead of rolling them over into March.
            isLenient = false
        }.parse(normalizedDate)
    }.getOrNull()
}

fun String?.toMillis(): Long? {
    return this.orEmpty().parseDate()?.time
}

fun Long.toDigits(): String {
    return Date(this).toDottedDateString()
        .filter { it.isDigit() }
}

fun String.normalize(): String? {
    return parseDate()?.formatDateTime()
}
