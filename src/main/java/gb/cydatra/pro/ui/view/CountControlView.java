/*
 * Quantity stepper that rests as a single add button with a count badge and expands into minus and
 * plus controls around an editable field. Every change to count goes through setCountIn, which
 * clamps to maxValue, writes the formatted value to both the field and the badge, and sizes the
 * badge from the expanded flag. Each tap restarts a 1.5 s timer; when it finishes the control
 * collapses and reports the count, and losing focus after typing collapses it and reports a
 * changed value. Expand and collapse run as animator sets whose end or cancel callback calls
 * refreshVisibility to settle the final layout.
 */
package gb.cydatra.pro.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import gb.cydatra.pro.databinding.CountControlLayoutBinding;
import gb.cydatra.pro.utils.FloatRounding;
import gb.cydatra.pro.utils.NumberFormatter;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StyleableIds;

/**
 * Listens to its own expand and collapse sets through the AnimatorListener methods at the end of
 * the class.
 */
public class CountControlView extends FrameLayout implements Animator.AnimatorListener {
    private CountControlLayoutBinding binding;
    /**
     * Step used for the first plus tap from zero when above 0; stays 0 unless setStartQuantum is
     * called.
     */
    private float startQuantum = 0f;
    /**
     * Step for plus, minus and rounding of typed input; the attribute default of 0 makes taps
     * leave count unchanged unless startQuantum applies.
     */
    private float quantum;
    /**
     * Upper bound enforced by setCountIn; setMaxValue maps 0 to Integer.MAX_VALUE.
     */
    private float maxValue;
    /**
     * Only onMinusClick checks it: a step that would go below it drops the count to 0 instead.
     */
    private float minValue;
    /**
     * Pixel x position of controlsLayout when collapsed; the animations slide it between this
     * value and 0.
     */
    private float expandDistance;
    /**
     * Duration in ms shared by the expand and collapse animator sets.
     */
    private long animationDuration = 100L;

    private AddToCartListener addToCartListener;
    private CountChangeListener countChangeListener;
    /**
     * When true the edit field is disabled at inflation, so the value changes only by taps; read
     * only in inflateBinding during construction.
     */
    private boolean alwaysOpen;

    private float count = 0.0f;
    private String unit = "";
    /**
     * Keeps the max-value snackbar to one showing per expanded session; resetState clears it.
     */
    private boolean maxWarningShown = false;

    /**
     * Shared mode flag read by setCountIn, refreshVisibility, setCount and onDetachedFromWindow;
     * set true in expand and false in resetState and on detach.
     */
    private boolean expanded;

    /**
     * Held so onDetachedFromWindow can cancel a running animation and onAnimationEnd can drop its
     * listener.
     */
    private AnimatorSet expandAnimator;
    private AnimatorSet collapseAnimator;

    /**
     * Created once in readAttributes; cancel followed by start restarts its full 1.5 s countdown.
     */
    private CountDownTimer hideTimer;

    public interface ExpandListener {
        void onExpandChanged(boolean isExpanded);
    }

    public CountControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Single write path for count: clamp, format, then size the badge. Example: maxValue 10, count
     * 9.5, step 1 gives 10.5, which shows the warning and stores 10.
     */
    private void setCountIn(float newValue) {
        if (newValue > maxValue) {
            showMaxWarning();
            newValue = maxValue;
        }

        count = newValue;

        String formattedValue = NumberFormatter.formatFloatComma(count);

        binding.editText.setText(formattedValue);
        binding.textLabel.setText(formattedValue);

        // Badge is shrunk to zero while expanded or when count is 0 or less, since the field shows
        // the value then.
        float scale = expanded || !(count > 0) ? 0f : 1f;
        binding.textLabel.setScaleX(scale);
        binding.textLabel.setScaleY(scale);

        binding.textLabel.setVisibility(!expanded && count > 0 ? VISIBLE : GONE);
    }

    /**
     * Puts views into the final state for the current expanded flag; runs when an animation ends
     * or is cancelled, overriding whatever the animators left behind.
     */
    private void refreshVisibility() {
        if (expanded) {

            binding.controlsLayout.setVisibility(VISIBLE);
            binding.iconView.setVisibility(VISIBLE);
            binding.incrementButton.setVisibility(GONE);
            binding.textLabel.setVisibility(GONE);

            float scale = count > 0 ? 1f : 0f;
            binding.textLabel.setScaleX(scale);
            binding.textLabel.setScaleY(scale);

        } else {
            binding.controlsLayout.setVisibility(GONE);
            binding.iconView.setVisibility(GONE);
            binding.incrementButton.setVisibility(VISIBLE);
            binding.textLabel.setVisibility(count > 0 ? VISIBLE : GONE);

            float scale = count > 0 ? 1f : 0f;
            binding.textLabel.setScaleX(scale);
            binding.textLabel.setScaleY(scale);
        }
    }

    private void applyExpanded(boolean value) {
    }

    private void setupListeners() {

        setupExpandListener();
        setupMinusListener();
        setupPlusListener();
    }

    private void setupExpandListener() {
        // The increment button only expands the control; counting is done by iconView and
        // decrementButton.
        binding.incrementButton.setOnClickListener(v -> onExpandClick(v));
    }

    private void setupMinusListener() {
        binding.decrementButton.setOnClickListener(v -> onMinusClick(v));
    }

    private void setupPlusListener() {

        binding.iconView.setOnClickListener(v -> onPlusClick(v));
    }

    /**
     * From a zero count, opening the control also adds the first step, so one tap puts an item in.
     */
    private void onExpandClick(View view) {
        expand();
        if (count == 0.0f) {
            onPlusClick(null);
        }
    }

    /**
     * Restarting the timer keeps the control open while the user keeps tapping.
     */
    private void onMinusClick(View view) {
        hideTimer.cancel();
        hideTimer.start();

        // Example: count 1, quantum 0.5, minValue 1 gives 0.5, below minValue, so the count
        // becomes 0 rather than 0.5. Minus taps report nothing here; the timer reports later.
        float newValue = count - quantum;

        setCountIn((newValue >= minValue ? newValue : 0.0f));
    }

    private void onPlusClick(View view) {

        hideTimer.cancel();
        hideTimer.start();

        // Called with the count before this step, so the first tap from zero reports 0.
        notifyAddToCart(count);

        // the first step from zero uses the start quantum when one is set
        float extra = startQuantum > 0 && count == 0f ? startQuantum : quantum;

        setCountIn(count + extra);
    }

    /**
     * Gaining focus stops the hide timer so the control stays open while typing; losing focus
     * commits the typed value and collapses.
     */
    private void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            hideTimer.cancel();
        } else {
            hideKeyboard();

            float newValue;
            try {
                // Turning a comma into a dot lets text written with a comma decimal separator
                // parse.
                newValue = Float.parseFloat(binding.editText.getText().toString().replace(',', '.'));
            } catch (NumberFormatException e) {
                // Empty or unparsable text keeps the current count.
                newValue = count;
            }

            // The typed value goes through FloatRounding.roundToStep with quantum before it is
            // compared and stored.
            newValue = FloatRounding.roundToStep(newValue, quantum);

            // A value above maxValue is reported as maxValue. setCountIn clamps it and warns.
            // minValue is not checked on this path.
            if (Math.min(newValue, maxValue) != count)
                notifyCountChange(Math.min(newValue, maxValue));

            setCountIn(newValue);

            // Collapses without waiting for the timer, which was cancelled when focus was gained.
            resetState();
        }
    }

    /**
     * IME Done hides the keyboard and clears focus, which runs the commit path in onFocusChange;
     * returning true consumes the action, other actions fall through.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            binding.editText.clearFocus();
            return true;
        } else {
            return false;
        }
    }

    private void notifyAddToCart(float amount) {
        if (addToCartListener != null)
            addToCartListener.onAddToCart(amount);
    }

    private void expand() {
        // Set before animating so setCountIn and refreshVisibility see the open state.
        expanded = true;
        applyExpanded(true);
        animateExpand();

        // With the field focused the timer stays off; onFocusChange collapses on focus loss
        // instead.
        if (!binding.editText.isFocused())
            hideTimer.start();
    }

    /**
     * Does not notify; the timer path and the focus path each report the count themselves.
     */
    private void resetState() {
        expanded = false;
        applyExpanded(false);
        animateCollapse();
        // Lets the next expanded session show the max warning again.
        maxWarningShown = false;
    }

    private void showMaxWarning() {
        if (!maxWarningShown) {
            // Formats maxValue and unit into the warning text; later clamps in the same session
            // stay silent.
            Snackbar.make(
                    this,
                    getContext().getString(ResourceIds.maxCountWarning, NumberFormatter.formatFloatComma(maxValue), unit),
                    Snackbar.LENGTH_LONG).show();

            maxWarningShown = true;
        }
    }

    private void hideKeyboard() {
        // Uses the edit field's window token, so the keyboard is hidden for the window holding the
        // field.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
    }

    /**
     * Shows the open-state views at once, then slides controlsLayout in and shrinks the badge
     * together.
     */
    private void animateExpand() {
        binding.iconView.setVisibility(VISIBLE);
        binding.incrementButton.setVisibility(GONE);

        binding.controlsLayout.setVisibility(VISIBLE);
        binding.textLabel.setVisibility(VISIBLE);

        binding.textLabel.setScaleX(count > 0 ? 1f : 0f);
        binding.textLabel.setScaleY(count > 0 ? 1f : 0f);

        // Moves controlsLayout from x = expandDistance to x = 0.
        ValueAnimator sliderAnim = ValueAnimator.ofFloat(expandDistance, 0);
        sliderAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        sliderAnim.addUpdateListener(animation -> onExpandSliderUpdate(animation));

        // Badge starts at 1 only if count is positive, then shrinks to 0 as the field takes over.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(count > 0 ? 1f : 0f, 0f);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener(animation -> onExpandScaleUpdate(animation));

        expandAnimator = new AnimatorSet();
        expandAnimator.setDuration(animationDuration);
        expandAnimator.playTogether(sliderAnim, scaleAnim);
        // onAnimationEnd then calls refreshVisibility to fix the final layout.
        expandAnimator.addListener(this);
        expandAnimator.start();
    }

    private void onExpandScaleUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        binding.textLabel.setScaleX(scale);
        binding.textLabel.setScaleY(scale);
    }

    private void onExpandSliderUpdate(ValueAnimator animation) {
        binding.controlsLayout.setX((float) animation.getAnimatedValue());
    }

    /**
     * Mirror of animateExpand: controlsLayout slides back to expandDistance and the badge grows
     * from 0 to 1 when count is positive.
     */
    private void animateCollapse() {
        ValueAnimator sliderAnim = ValueAnimator.ofFloat(0, expandDistance);
        sliderAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        sliderAnim.addUpdateListener(animation -> onCollapseSliderUpdate(animation));

        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0f, count > 0 ? 1f : 0f);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener(animation -> onCollapseScaleUpdate(animation));

        collapseAnimator = new AnimatorSet();
        collapseAnimator.setDuration(animationDuration);
        collapseAnimator.playTogether(sliderAnim, scaleAnim);
        collapseAnimator.addListener(this);
        collapseAnimator.start();
    }

    private void onCollapseScaleUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        binding.textLabel.setScaleX(scale);
        binding.textLabel.setScaleY(scale);
    }

    private void onCollapseSliderUpdate(ValueAnimator animation) {
        binding.controlsLayout.setX((float) animation.getAnimatedValue());
    }

    /**
     * Attributes are read first because inflateBinding uses alwaysOpen and its setCountIn call
     * uses maxValue.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        // With null attrs these fields keep their Java defaults of 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.themeAttrs);
            try {
                quantum = a.getFloat(StyleableIds.themeAttrs_quantum, 0.0f);
                // getDimension returns pixels; the default is 1000 pixels.
                expandDistance = a.getDimension(StyleableIds.themeAttrs_expandDistance, 1000.0f);
                // Defaults of Integer.MAX_VALUE and Integer.MIN_VALUE leave the range open when
                // the attributes are unset.
                maxValue = a.getFloat(StyleableIds.themeAttrs_maxValue, Integer.MAX_VALUE);
                minValue = a.getFloat(StyleableIds.themeAttrs_minValue, Integer.MIN_VALUE);

                alwaysOpen = a.getBoolean(StyleableIds.themeAttrs_alwaysOpen, false);

            } finally {
                // recycle in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }

        inflateBinding(context);

        // The timer is only used by the tap and focus handlers, so creating it after inflation is
        // in time.
        createHoldTimer();

        maxWarningShown = false;
    }

    private void inflateBinding(Context context) {
        // In the layout editor only the layout is inflated; binding stays null and no listeners
        // are set.
        if (isInEditMode()) {
            inflate(context, LayoutIds.count_control_layout, this);
            return;
        }

        binding = CountControlLayoutBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                this,
                true
        );

        // Starts collapsed: only the increment button shows.
        binding.incrementButton.setVisibility(VISIBLE);

        binding.controlsLayout.setVisibility(GONE);
        binding.iconView.setVisibility(GONE);
        binding.textLabel.setVisibility(GONE);

        setupListeners();
        // Writes the initial count of 0 into the field and hides the badge.
        setCountIn(count);

        if (alwaysOpen) {
            binding.editText.setEnabled(false);
        }
        // Focus and IME listeners drive the commit path for typed input.
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        binding.editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    // collapses the control and reports the count after a pause in input
    private void createHoldTimer() {
        // Runs 1500 ms; the 750 ms tick interval only schedules the empty onTick.
        hideTimer = new CountDownTimer(1500, 750) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reports the current count whether or not it changed since expanding.
                resetState();
                notifyCountChange(count);
            }
        };
    }

    public void setAddToCartListener(AddToCartListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    public float getCount() {
        return count;
    }

    public float getStartQuantum() {
        return startQuantum;
    }

    public void setStartQuantum(float startQuantum) {
        this.startQuantum = startQuantum;
    }

    public void setCount(float count) {
        // Ignored while expanded so an outside update does not overwrite a value the user is still
        // changing.
        if (!expanded)
            setCountIn(count);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        // 0 means no limit: setMaxValue(0) stores Integer.MAX_VALUE, so setCountIn does not clamp
        // ordinary counts.
        if (maxValue == 0) this.maxValue = Integer.MAX_VALUE;
        else this.maxValue = maxValue;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOnExpandListener(ExpandListener onExpandListener) {

    }

    public void setisAlwaysOpen(boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    private void notifyCountChange(float count) {
        if (countChangeListener != null)
            countChangeListener.onCountChanged(count);
    }

    @Override
    protected void onDetachedFromWindow() {

        // The timer is cancelled first so its onFinish cannot collapse or report after detaching.
        hideTimer.cancel();
        // If the field had focus, this runs the commit path in onFocusChange, which reports a
        // changed typed value and collapses.
        binding.editText.clearFocus();
        // Still expanded here means the cancelled timer had not yet reported the count.
        if (expanded)
            notifyCountChange(count);

        // Cancelling a running set that still has this listener calls onAnimationCancel and so
        // refreshVisibility; nulling the fields keeps onAnimationEnd from touching them later.
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
            collapseAnimator = null;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator = null;
        }

        // Forces the collapsed layout directly, without animation, so the view is settled before
        // it can be reattached.
        expanded = false;
        applyExpanded(false);

        binding.controlsLayout.setVisibility(GONE);
        binding.iconView.setVisibility(GONE);
        binding.incrementButton.setVisibility(VISIBLE);
        binding.textLabel.setVisibility(count > 0 ? VISIBLE : GONE);

        binding.textLabel.setScaleX(count > 0 ? 1f : 0f);
        binding.textLabel.setScaleY(count > 0 ? 1f : 0f);

        super.onDetachedFromWindow();

    }

    public interface CountChangeListener {
        void onCountChanged(float count);
    }

    public interface AddToCartListener {
        void onAddToCart(float count);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both sets drop this listener once any set ends, so later ends or cancels of either no
        // longer call refreshVisibility.
        if (expandAnimator != null) expandAnimator.removeAllListeners();
        if (collapseAnimator != null) collapseAnimator.removeAllListeners();

        refreshVisibility();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation may leave partial x and scale values, so the final state is
        // applied here too.
        refreshVisibility();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
