package sms

/**
 * The SMS code as the shop registration's code field takes it:
 * its digits, at most the code's five, which the field sends as soon as they are in.
 */
object CodeFormatter {
    private const val CODE_LENGTH = 5

    fun format(code: String): String = code.filter(Char::isDigit).take(CODE_LENGTH)
}
