/*
 * Stateless string checks for digit-only codes, tax ids and phones, plus a length check on the
 * trimmed name.
 */
package app.shop

object InputValidator {
    fun extractDigits(input: String): String {
        // Keeps at most the first 12 digits: "+7 (912) 345-67-890" gives "791234567890".
        return input.filter { it.isDigit() }.take(12)
    }

    fun isCodeValid(code: String): Boolean = code.length in 1..8 && code.all { it.isDigit() }

    fun isTaxIdValid(inn: String): Boolean = inn.length in 1..12 && inn.all { it.isDigit() }

    fun isNameValid(name: String): Boolean = name.trim().length in 1..25

    fun hasDigitsOfLength(phone: String, length: Int): Boolean = phone.length == length && phone.all { it.isDigit() }
}
