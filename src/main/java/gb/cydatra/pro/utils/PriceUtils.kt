/*
 * Formats prices as text for Compose and for TextViews, and styles price and date views. Every
 * price path ends in Context.formatPrice. It formats the number with shared separators, then wraps
 * it in one of four string resources. The resource is chosen by withCurrency, wholeNumbers and
 * whether a currency was passed. The PriceUtils object forwards to the top-level extensions with
 * static signatures, so Java callers can use them.
 */
package gb.cydatra.pro.utils

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.date.DateUtils
import app.res.AttrRes
import app.res.ResourceIds
import com.google.android.material.color.MaterialColors
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date

/**
 * Fixes the decimal and grouping separators whatever the default locale is. The other symbols
 * still come from that locale. The object is shared across calls and never changed after creation.
 */
private val formatSymbols = DecimalFormatSymbols().apply {
    decimalSeparator = '.'
    groupingSeparator = ' '
}

@Composable
fun getPrice(
    price: Double,
    useGrouping: Boolean = false,
    wholeNumbers: Boolean = false,
    withCurrency: Boolean = true,
    currency: String? = null
): String = LocalContext.current.formatPrice(
    price,
    useGrouping, wholeNumbers, withCurrency, currency
)

fun Context.formatPrice(
    price: Double,
    useGrouping: Boolean = false,
    wholeNumbers: Boolean = false,
    withCurrency: Boolean = true,
    currency: String? = null,
): String {
    // A new DecimalFormat is made on each call. "#,##0.00" always shows two decimals. "#,##0"
    // rounds with DecimalFormat's default HALF_EVEN, so 1234.5 becomes 1234.
    val decimalFormat = DecimalFormat(
        if (wholeNumbers) "#,##0" else "#,##0.00", formatSymbols
    )
    // The pattern has groups of three, but they are applied only when useGrouping is true. So
    // 1234.5 gives "1234.50" by default and "1 234.50" with grouping.
    decimalFormat.isGroupingUsed = useGrouping
    // Non-finite prices are shown as zero
    val formattedPrice = decimalFormat.format(if (price.isNaN() || price.isInfinite()) 0 else price)
    // The WithCurrency resources take only the number, and the WithUnit resources also take the
    // currency text. With withCurrency false, the bare number is returned and currency is ignored.
    return if (withCurrency && wholeNumbers) {
        if (currency == null) {
            getString(ResourceIds.integerPriceWithCurrency, formattedPrice)
        } else {
            getString(ResourceIds.integerPriceWithUnit, formattedPrice, currency)
        }
    } else if (withCurrency && !wholeNumbers) {
        if (currency == null) {
            getString(ResourceIds.priceWithCurrency, formattedPrice)
        } else {
            getString(ResourceIds.priceWithUnit, formattedPrice, currency)
        }
    } else {
        formattedPrice
    }
}

fun TextView.setDiscountTextColor(discount: Boolean) {
    setTextColor(
        if (discount)
            MaterialColors.getColor(this, AttrRes.discountColor)
        else
            MaterialColors.getColor(this, AttrRes.regularColor)
    )
}

/**
 * A null date leaves the current text unchanged.
 */
fun TextView.setFormattedDate(date: Date?) {
    date?.let {
        text = context.getString(
            ResourceIds.formattedDate,
            DateUtils.formatDayMonth(date)
        )
    }
}

/**
 * withCurrency stays at its default of true and unit is passed as currency, so the text comes from
 * priceWithUnit.
 */
fun TextView.setStrikethroughPrice(price: Double, unit: String) {
    val strikethroughPrice = context.formatPrice(
        price,
        wholeNumbers = false, currency = unit
    )
    // The SPANNABLE buffer type makes the view store a Spannable, which the cast relies on. The
    // span covers the whole formatted string.
    setText(strikethroughPrice, TextView.BufferType.SPANNABLE)
    (text as Spannable).setSpan(StrikethroughSpan(), 0, strikethroughPrice.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/** The functions above as one class, as the screens call them (PriceUtils.formatPrice(context, price)). */
object PriceUtils {
    @Composable
    fun getPrice(
        price: Double,
        useGrouping: Boolean = false,
        wholeNumbers: Boolean = false,
        withCurrency: Boolean = true,
        currency: String? = null
    ): String = gb.cydatra.pro.utils.getPrice(price, useGrouping, wholeNumbers, withCurrency, currency)

    @JvmStatic
    @JvmOverloads
    fun formatPrice(
        context: Context,
        price: Double,
        useGrouping: Boolean = false,
        wholeNumbers: Boolean = false,
        withCurrency: Boolean = true,
        currency: String? = null,
    ): String = context.formatPrice(price, useGrouping, wholeNumbers, withCurrency, currency)

    @JvmStatic
    fun setDiscountTextColor(view: TextView, discount: Boolean) = view.setDiscountTextColor(discount)

    @JvmStatic
    fun setFormattedDate(view: TextView, date: Date?) = view.setFormattedDate(date)

    @JvmStatic
    fun setStrikethroughPrice(view: TextView, price: Double, unit: String) = view.setStrikethroughPrice(price, unit)
}
