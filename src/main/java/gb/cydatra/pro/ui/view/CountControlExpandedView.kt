/*
 * Implements a stepper counter whose layout, buttons and count text are resolved through open
 * members, so subclasses can swap them. The down and up buttons call decrease and increase. These
 * compute a new value, pass it through setCount for clamping and display, and then report
 * currentCount to countChangeListener. Going above maxValue clamps the count and shows a snackbar
 * only while shownToast is still false.
 */
package gb.cydatra.pro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.R
import java.text.DecimalFormat

open class CountControlExpandedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var countChangeListener: CountControlView.CountChangeListener? = null
    var addToCartClickListener: (() -> Unit)? = null

    /** Шаг при добавлении с нулевого значения счётчика */
    @Suppress("PropertyName")
    var startQuantum: Float = 0f

    /** Текущее значение счётчика */
    var currentCount: Float = 0f

    /** Минимальное значение счётчика */
    private var minValue: Float = 0f

    /** Шаг изменения счётчика */
    var quantum: Float = 1f

    /** единица измерения */
    var unit: String = ""

    /** Максимальное значение счётчика */
    var maxValue: Float = Float.MAX_VALUE
        set(value) {
            // Zero means no upper limit, so the counter is then capped only by Float.MAX_VALUE.
            field = if (value != 0f) {
                value
            } else {
                Float.MAX_VALUE
            }
        }

    protected var shownToast: Boolean = false

    open val downBtn: View
        get() = findViewById(R.id.btn_down)

    open val upBtn: View
        get() = findViewById(R.id.btn_up)

    open val countView: TextView
        get() = findViewById(R.id.tv_count)


    init {
        // layoutRes is read during superclass construction, so an override must not depend on
        // subclass properties that are not yet initialised.
        View.inflate(context, layoutRes, this)
        setupListeners()
        shownToast = false
    }

    @Suppress("SameReturnValue", "SommarySameReturnValue")//special for inheritance
    open val layoutRes: Int
        @LayoutRes
        get() = R.layout.count_control_layout_expand

    private fun setupListeners() {
        downBtn.setOnClickListener { decrease() }
        upBtn.setOnClickListener { increase() }
    }

    private fun showMaxToast() {
        if (!shownToast) {
            val numberFormat = DecimalFormat("#.##")
            val countStr = numberFormat.format(maxValue)
            Snackbar.make(this, context.getString(R.string.goods_max_count, countStr, unit), Snackbar.LENGTH_LONG).show()
            shownToast = true
        }
    }

    private fun notifyCountChanged(value: Float) {
        countChangeListener?.onCountChanged(value)
    }

    open fun decrease() {
        val newValue = (currentCount - quantum)

        // Clamps at minValue; with quantum 1, a count of 0.5 drops to 0 rather than -0.5.
        setCount(maxOf(newValue, minValue))
        notifyCountChanged(currentCount)
    }

    open fun increase() {
        if (currentCount == 0f) {
            // Runs before the first step is added, while the count is still zero.
            addToCartClickListener?.invoke()
        }
        // From zero the first step uses startQuantum when it is set; for example, startQuantum 0.5
        // with quantum 1 gives 0, 0.5, 1.5.
        val value: Float = if (startQuantum > 0f && currentCount == 0f) {
            startQuantum
        } else {
            quantum
        }
        setCount(currentCount + value)
        notifyCountChanged(currentCount)
    }

    @SuppressLint("SetTextI18n")
    open fun setCount(count: Float) {
        // Only the upper bound is enforced here. With maxValue 2 and quantum 1, increasing from
        // 1.5 yields 2.5, which becomes 2 and triggers the snackbar.
        currentCount = if (count > maxValue) {
            showMaxToast()
            maxValue
        } else {
            count
        }
        countView.text = countText
    }

    /**
     * Formats up to two fraction digits using the default locale's separator, followed by a space
     * and the unit.
     */
    protected val countText: String get() = "${DecimalFormat("#.##").format(currentCount)} $unit"
}
