/*
 * Shows a white cart summary bar. setData passes a CartBarUiModel's goods count and total cost to
 * updateSummary, which fills the quantity text with a plural form and the price text with a rouble
 * amount.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ViewCartBarBinding
import gb.cydatra.pro.ui.model.CartBarUiModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CartBarNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewCartBarBinding.inflate(LayoutInflater.from(context), this)

    var onOpenActionClickListener: (() -> Unit)? = null
    var onOpenGiftsClickListener: (() -> Unit)? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setData(data: CartBarUiModel) {
        updateSummary(data.goodsCount, data.totalCost)
    }

    fun updateSummary(goodsCount: Int, totalCost: Double) {
        // The count both selects the plural form and fills the string's format argument.
        binding.quantityText.text = context.resources.getQuantityString(R.plurals.plurals_goods, goodsCount, goodsCount)
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }
        // Groups thousands with spaces, keeps at most two fraction digits after a comma, and
        // appends " ₽"; for example 1234.567 becomes "1 234,57 ₽".
        val format = DecimalFormat( "###,###.## ₽", symbols)
        binding.priceText.text = format.format(totalCost)
    }

}
