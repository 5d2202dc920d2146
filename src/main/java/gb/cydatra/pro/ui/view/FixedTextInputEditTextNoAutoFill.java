package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FixedTextInputEditText that the system's autofill leaves alone (shop codes and INNs that
 * autofill would otherwise offer to fill with saved values).
 */
public class FixedTextInputEditTextNoAutoFill extends FixedTextInputEditText {
    public FixedTextInputEditTextNoAutoFill(Context context) {
        super(context);
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public FixedTextInputEditTextNoAutoFill(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public FixedTextInputEditTextNoAutoFill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
