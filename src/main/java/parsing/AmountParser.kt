package parsing

import gb.cydatra.pro.ui.model.product.Amount

/**
 * Reads an amount as the user types it: a comma counts as the decimal point, only digits and the
 * first point are kept, and the text stays as typed so far ("1." stays "1."); a text with no
 * number in it is 0.
 */
object AmountParser {
    fun parse(text: String): Amount {
        var point = false
        val kept = text.replace(',', '.').filter { c ->
            c.isDigit() || (c == '.' && !point).also { if (it) point = true }
        }
        return Amount(kept.toFloatOrNull() ?: 0f, kept)
    }
}
