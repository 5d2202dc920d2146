package sms

/** The confirmation code in an SMS: its first run of digits ("" when it has none). */
object SmsCodeExtractor {
    private val digits = Regex("\\d+")

    fun extract(message: String?): String = message?.let { digits.find(it)?.value }.orEmpty()
}
