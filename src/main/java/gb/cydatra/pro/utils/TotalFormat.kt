package gb.cydatra.pro.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A count control's total: grouped with a space and a dot for decimals like every price, its
 * trailing zeros dropped when [includeZeroTrimming] is set (12.50 shows "12.5", 12.00 shows "12"),
 * in roubles, or as a bare number of bonuses when [forBonuses] is set.
 */
@Composable
fun Float.formatSymbols(includeZeroTrimming: Boolean, forBonuses: Boolean): String {
    val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ' '
    }
    val text = DecimalFormat(if (includeZeroTrimming) "#,##0.##" else "#,##0.00", symbols).format(this)
    return if (forBonuses) text else stringResource(ResourceIds.priceWithCurrency, text)
}
