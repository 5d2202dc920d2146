/*
 * Shows a phone-number hint popup when the drawable of the login field is clicked, anchored to the
 * field.
 */
package gb.cydatra.pro.ui.legacy.fragment

import android.util.TypedValue
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.view.FixedTextInputEditText
import gb.cydatra.pro.utils.DrawableClickListener
import extensions.createPopup
import kotlin.math.roundToInt

class PopupTouchListener(private val editText: FixedTextInputEditText, private val fragment: LoginFragment) :
    DrawableClickListener(editText) {
    override fun onDrawableClick() {
        // Nothing is shown when the fragment is no longer attached to an activity.
        val activity = fragment.activity ?: return

        // Place the hint popup above the field with an 8dp gap
        activity.createPopup(R.layout.popup_phone_hint)?.showAsDropDown(
            editText,
            0,
            -editText.height - android.util.TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                editText.resources.displayMetrics
            ).roundToInt()
        )
    }
}
