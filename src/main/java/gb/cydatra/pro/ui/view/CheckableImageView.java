/*
 * An image view that keeps a checked flag and exposes it as the platform checked drawable state,
 * so state-list drawables can react to it. Each click flips the flag before the caller's click
 * listener runs.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * Merged into the drawable state while the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void toggleAndNotify(View.OnClickListener onClickListener, View view) {
        toggle();
        onClickListener.onClick(view);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so that mergeDrawableStates has room for the checked state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        // Returning early on an unchanged value avoids a needless drawable-state refresh.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Wraps the caller's listener so that toggle runs first and the listener already sees the
        // new checked value.
        super.setOnClickListener(view -> toggleAndNotify(onClickListener, view));
    }

    public void toggle() {
        setChecked(!this.checked);
    }
}
