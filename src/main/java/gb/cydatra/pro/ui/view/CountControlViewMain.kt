/*
 * Renders a product counter whose tvInitState label stands in for the counter while the count is
 * zero or less. Clicking that label fires addToCartClickListener and then increases the count; the
 * up and down buttons only step it. Each step is clamped, stored by setCount and passed to
 * countChangeListener as the new value.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ViewCountControlMainBinding
import gb.cydatra.pro.utils.NumberFormatter
import java.text.DecimalFormat

/**
 * Счётчик количества товара с кнопками уменьшения, увеличения и добавления в корзину.
 */
class CountControlViewMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCountControlMainBinding.inflate(LayoutInflater.from(context), this, true)

    var countChangeListener: ((Float) -> Unit)? = null
    var addToCartClickListener: (() -> Unit)? = null

    /** Шаг при добавлении с нулевого значения счётчика */
    @Suppress("PropertyName")
    var startQuantum: Float = 0f

    /** Текущее значение счётчика */
    private var currentCount: Float = 0f

    /** Минимальное значение счётчика */
    var minValue: Float = 0f

    /** Шаг изменения счётчика */
    var quantum: Float = 1f

    /** единица измерения */
    var unit: String = ""

    /** Максимальное значение счётчика */
    var maxValue: Float = Float.MAX_VALUE
        set(value) {
            // Zero is treated as no limit and stored as Float.MAX_VALUE.
            field = if (value != 0f) {
                value
            } else {
                Float.MAX_VALUE
            }
        }

    init{

        with(binding){
            btnDown.setOnClickListener {
                decrease()
            }
            btnUp.setOnClickListener {
                increase()
            }
            tvInitState.setOnClickListener {
                addToCartClickListener?.invoke()
                increase()
            }
        }
    }


    private fun decrease() {
        // With minValue 0.5 and quantum 1, a count of 1 becomes 0.5, not 0 or below.
        val newValue : Float = maxOf(currentCount - quantum, minValue)
        setCount(newValue)
        countChangeListener?.invoke(newValue)
    }


    private fun increase() {

        // startQuantum replaces quantum only for the first step from zero; for example,
        // startQuantum 0.5 gives 0.5, not 1.
        val value: Float = if (startQuantum > 0f && currentCount == 0f) {
            startQuantum
        } else {
            quantum
        }

        var newValue = currentCount + value

        // Unlike the expanded counter, the snackbar is shown on every attempt to exceed maxValue,
        // not just once.
        if (newValue > maxValue) {
            showMaxToast()
            newValue = maxValue
        }

        setCount(newValue)
        countChangeListener?.invoke(newValue)
    }

    private fun showMaxToast() {
        val numberFormat = DecimalFormat("#.##")
        val countStr = numberFormat.format(maxValue)
        val toastStr = context.getString(R.string.goods_max_count, countStr, unit)
        Snackbar.make(this, toastStr, Snackbar.LENGTH_SHORT).show()
    }

    fun setCount(newValue: Float) {
        // No clamping happens here, so external callers can set values outside minValue and
        // maxValue.
        currentCount = newValue

        with(binding){
            tvCount.text = NumberFormatter.formatFloatComma(currentCount)
            // Also shows the add-to-cart label for negative counts set from outside.
            tvInitState.isVisible = currentCount <= 0f
        }
    }
}
