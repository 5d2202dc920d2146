package gb.cydatra.pro.utils

// Functions for formatting numbers as strings.

private val decimalFormats = DecimalFormats.INSTANCE

// Formats a Float number and uses a dot as the decimal separator.
fun formatFloatComma(number: Float): String {
    // Use the freeDecimalFormat instance to format the Float number.
    val numberStr = decimalFormats.freeDecimalFormat.format(number)

    // Replace the comma with a dot to standardize decimal separators.
    return numberStr.replace(',', '.')
}

// Formats a Double number and returns the formatted string.
fun formatDouble(number: Double): String {
    // Use the twoDecimalFormat instance to format the Double number.
    return decimalFormats.twoDecimalFormat.format(number)
}

// Formats a nullable Float number and handles null values.
fun formatNullableFloat(number: Float?): String {
    // If the number is null, return an empty string.
    if (number == null) return ""

    // Use the twoDecimalFormat instance to format the Float number.
    return decimalFormats.twoDecimalFormat.format(number.toDouble())
}

// Formats a Float number with a dot as a decimal separator.
fun formatFloatDot(number: Float): String {
    // Use the oneDecimalFormat instance to format the Float number.
    return decimalFormats.oneDecimalFormat.format(number).replace(",", ".")
}

// Formats a Double number with a dot as a decimal separator.
fun formatDoubleDot(number: Double): String {
    // Use the oneDecimalFormat instance to format the Double number
    // and replace the comma with a dot.
    return decimalFormats.oneDecimalFormat.format(number).replace(",", ".")
}

// Trims unnecessary zeros and separators from a Float number.
fun trimFloat(number: Float): String {
    // Convert the number to a string, trim trailing zeros and separators, and return.
    return number
        .toString()
        .trimEnd('0')
        .trimEnd('.')
        .trimEnd(',')
}

/** The functions above as one class, as the screens call them (NumberFormatter.formatFloatComma(x)). */
object NumberFormatter {
    @JvmStatic
    fun formatFloatComma(number: Float): String = gb.cydatra.pro.utils.formatFloatComma(number)

    @JvmStatic
    fun formatDouble(number: Double): String = gb.cydatra.pro.utils.formatDouble(number)

    @JvmStatic
    fun formatNullableFloat(number: Float?): String = gb.cydatra.pro.utils.formatNullableFloat(number)

    @JvmStatic
    fun trimFloat(number: Float): String = gb.cydatra.pro.utils.trimFloat(number)
}
