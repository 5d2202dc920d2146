/*
 * Stepper control with minus and plus buttons around a formatted count. Taps never change the
 * shown count themselves: they fire the optional increase or decrease callback, compute a new
 * value between 0 and maxValue, and report it to countChangeListener, and the display changes only
 * when the owner calls setCount.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.databinding.ViewCountControlExpandedNewBinding
import gb.cydatra.pro.utils.NumberFormatter
import app.res.ResourceIds

class CountControlExpandedNew : FrameLayout {
    private val binding: ViewCountControlExpandedNewBinding
    var countChangeListener: ((Float) -> Unit)? = null
    var increaseCountListener: (() -> Unit)? = null
    var decreaseCountListener: (() -> Unit)? = null
    var startQuantum: Float = 0f
    var currentCount: Float = 0f
    var quantum: Float
    var unit: String
    private val minValue: Float = 0f
    var maxValue: Float = Float.MAX_VALUE
        set(value) {
            // Zero means no limit: assigning 0 stores Float.MAX_VALUE.
            field = if (value == 0f) Float.MAX_VALUE else value
        }
    var productNotAvailable: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewCountControlExpandedNewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        quantum = 1f
        unit = ""
        maxValue = Float.MAX_VALUE
        binding.decrementButton.setOnClickListener {
            decreaseCountListener?.invoke()
            decreaseCount()
        }
        binding.incrementButton.setOnClickListener {
            increaseCountListener?.invoke()
            increaseCount()
        }
    }

    fun setCount(count: Float) {
        // This is where currentCount is updated, and the next step is computed from it.
        currentCount = count
        binding.countText.text = NumberFormatter.formatFloatComma(count)
    }

    private fun decreaseCount() {
        // E.g. count 0.5, quantum 1: max(-0.5, 0) reports 0.
        val newCount = maxOf(currentCount - quantum, minValue)
        countChangeListener?.invoke(newCount)
    }

    private fun increaseCount() {
        // The first step from zero uses startQuantum when it is set
        val quant = if (startQuantum > 0f && currentCount == 0f) startQuantum else quantum
        // E.g. startQuantum 0.3, quantum 1: from 0 a tap reports 0.3; after setCount(0.3) the next
        // tap reports 1.3.
        var newCount = currentCount + quant
        // E.g. count 9, quantum 2, maxValue 10: 11 is over, so the message shows and 10 is
        // reported.
        if (newCount > maxValue) {
            showLimitMessage()
            newCount = maxValue
        }
        countChangeListener?.invoke(newCount)
    }

    private fun showLimitMessage() {
        val count = NumberFormatter.formatFloatComma(maxValue)
        // With productNotAvailable set, the message says so instead of naming the limit and unit.
        val message = if (productNotAvailable)
            context.getString(ResourceIds.productNotAvailable)
        else
            context.getString(ResourceIds.maxCountReached, count, unit)

        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    }
}
