package formatters

/**
 * Shows a stored phone number (its digits, the country code optional) as the phone fields mask
 * it, +7 (XXX) XXX-XX-XX; a number of fewer digits fills the mask as far as it goes.
 */
object PhoneFormatter {
    private const val MASK = "+7 (###) ###-##-##"

    @JvmStatic
    fun format(phone: String?): String {
        val digits = phone.orEmpty().filter(Char::isDigit).takeLast(10)
        if (digits.isEmpty()) return ""
        val text = StringBuilder()
        var next = 0
        for (c in MASK) {
            if (next == digits.length) break
            if (c == '#') text.append(digits[next++]) else text.append(c)
        }
        return text.toString()
    }
}
