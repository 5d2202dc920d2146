/*
 * Labelled row for an order parameter: the name comes from an XML attribute, the value is set in
 * code, and the background comes from a theme attribute. setIsActive enables or disables the row
 * and its value view together.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.AttrRes
import gb.cydatra.pro.databinding.ViewEditOrderParameterBinding
import app.res.StyleableIds

class ViewOrderParameter : ConstraintLayout {
    private val binding: ViewEditOrderParameterBinding
    /**
     * Stays null when no attrs are given or the attribute is absent, leaving the name text empty.
     */
    private var label: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewEditOrderParameterBinding.inflate(LayoutInflater.from(context), this)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs)
            try {
                label = a.getString(StyleableIds.toolbarAttrsLabel)
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws.
                a.recycle()
            }
        }

        binding.parameterName.text = label

        val value = TypedValue()
        // With resolveRefs true, resourceId names the resource the theme points to; if the
        // attribute is absent it stays 0, and setBackgroundResource(0) removes the background.
        context.theme.resolveAttribute(AttrRes.backgroundAttr, value, true)
        setBackgroundResource(value.resourceId)
    }

    fun setIsActive(active : Boolean){
        // Enabling or disabling a view does not pass to its children, so the value view is toggled
        // as well.
        isEnabled = active
        binding.parameterValue.isEnabled = active
    }
    fun setValue(value: String) {
        binding.parameterValue.text = value
    }
}
