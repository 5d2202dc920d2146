/*
 * A collapsible search bar. While it is collapsible and iconified, only the open button shows;
 * otherwise the text field, the clear button and the mic show, with the mic only while the text is
 * empty. Clicks switch between the two states and show or hide the keyboard. Text edits and IME
 * search actions go to the query listener. onMeasure sizes the expanded bar from maxWidth and the
 * preferred dimensions, and passes the parent's specs through unchanged while the bar is
 * collapsed.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.SearchViewBinding;
import com.google.android.material.internal.TextWatcherAdapter;

public class SearchView extends LinearLayout {

    private SearchViewBinding binding;
    private OnClearButtonClickListener clearListener;
    /**
     * When false, the bar stays expanded whatever the iconified value is.
     */
    private boolean collapsible = true;
    private boolean iconified = true;
    /**
     * A value of 0 or less means no cap; init sets it to the preferred width.
     */
    private int maxWidth;
    private OnQueryChangeListener queryListener;
    private OnVoiceButtonClickListener voiceListener;

    public interface OnClearButtonClickListener {
        void onClearChanged(boolean iconified);
    }

    public interface OnQueryChangeListener {
        void onQueryTextChange(String newText);

        void onQueryTextSubmit(String query);
    }

    public interface OnVoiceButtonClickListener {
        void onVoiceButtonClick();
    }

    public SearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Static accessors used by the anonymous TextWatcher in setupTextListeners.
     */
    static SearchViewBinding getBinding(SearchView searchView) {
        return searchView.binding;
    }

    static OnQueryChangeListener getQueryListener(SearchView searchView) {
        return searchView.queryListener;
    }

    /**
     * The bar is expanded when it is not collapsible or not iconified; only then are the text
     * field and the clear button shown.
     */
    private void updateIconVisibility() {
        if (!this.collapsible || !this.iconified) {
            this.binding.micButton.setVisibility(this.binding.searchText.getText().length() > 0 ? View.GONE : View.VISIBLE);
            this.binding.searchText.setVisibility(View.VISIBLE);
            this.binding.clear.setVisibility(View.VISIBLE);
            this.binding.openButton.setVisibility(View.GONE);
            return;
        }
        this.binding.micButton.setVisibility(View.GONE);
        this.binding.searchText.setVisibility(View.GONE);
        this.binding.clear.setVisibility(View.GONE);
        this.binding.openButton.setVisibility(View.VISIBLE);
    }

    private int getPreferredHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_height);
    }

    private int getPreferredWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_width);
    }

    private void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep the cursor.
        this.binding.searchText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.binding.searchText.getWindowToken(), 0);
        }
    }

    private void setupBackClick() {
        this.binding.clear.setOnClickListener(this::onBackClick);
    }

    private void setupVoiceClick() {
        this.binding.micButton.setOnClickListener(this::onVoiceClick);
    }

    private void setupSearchIconClick() {
        this.binding.openButton.setOnClickListener(this::onSearchIconClick);
    }

    private void setupTextListeners() {
        this.binding.searchText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same mic rule as updateIconVisibility. It runs on every edit,
                // including setText from setQuery and onBackClick, so those calls also reach
                // onQueryTextChange.
                SearchView.getBinding(SearchView.this).micButton.setVisibility(editable.length() > 0 ? View.GONE : View.VISIBLE);
                if (SearchView.getQueryListener(SearchView.this) != null) {
                    SearchView.getQueryListener(SearchView.this).onQueryTextChange(editable.toString());
                }
            }
        });
        this.binding.searchText.setOnEditorActionListener(this::onEditorAction);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // The preview inflates without a binding and skips attributes and listeners.
        if (isInEditMode()) {
            inflate(context, R.layout.search_view, this);
            return;
        }
        this.binding = SearchViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.SearchView);
            try {
                this.collapsible = ta.getBoolean(8, true);
                int resourceId = ta.getResourceId(13, 0);
                // A resource id of 0 means no hint was given, so the layout's own hint stays.
                if (resourceId != 0) {
                    this.binding.searchText.setHint(resourceId);
                }
            } finally {
                ta.recycle();
            }
        }
        // By default, this caps the expanded width at the preferred width.
        setMaxWidth(getPreferredWidth());
        updateIconVisibility();
        setupListeners();
        this.binding.searchText.setPrivateImeOptions("nm");
    }

    private void setupListeners() {
        setupSearchIconClick();
        setupBackClick();
        setupTextListeners();
        setupVoiceClick();
    }

    private void onBackClick(View view) {
        // Clearing the text fires onQueryTextChange with an empty string before the clear listener
        // hears true.
        this.binding.searchText.setText("");
        dispatchClear(true);
        setIconified(true);
        updateIconVisibility();
        hideKeyboard();
    }

    private void onVoiceClick(View view) {
        OnVoiceButtonClickListener onVoiceButtonClickListener = this.voiceListener;
        if (onVoiceButtonClickListener != null) {
            onVoiceButtonClickListener.onVoiceButtonClick();
        }
    }

    /**
     * Expands the bar and then focuses the field with the keyboard.
     */
    private void onSearchIconClick(View view) {
        setIconified(false);
        updateIconVisibility();
        showKeyboard();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled. Other actions return false, which leaves them to the
        // default editor handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (this.queryListener != null) {
            this.queryListener.onQueryTextSubmit(this.binding.searchText.getText().toString());
        }
        hideKeyboard();
        return true;
    }

    private void dispatchClear(boolean iconified) {
        if (this.clearListener != null) {
            this.clearListener.onClearChanged(iconified);
        }
    }

    /**
     * Only the expanded bar gets its own size. Width: AT_MOST takes the smaller of the cap and the
     * offered size, UNSPECIFIED uses the cap, and EXACTLY is capped only when maxWidth is
     * positive. The cap is maxWidth, or the preferred width when maxWidth is not positive. For
     * example, with maxWidth 600, AT_MOST 800 gives 600 and EXACTLY 500 stays 500. Height is
     * capped at the preferred height for AT_MOST, and set to it for UNSPECIFIED. Both results are
     * then passed on as EXACTLY.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidthSpec;
        int measuredHeightSpec;
        if (!this.collapsible || !this.iconified) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode != MeasureSpec.AT_MOST) {
                if (widthMode != MeasureSpec.UNSPECIFIED) {
                    if (widthMode == MeasureSpec.EXACTLY && this.maxWidth > 0) {
                        widthSize = Math.min(this.maxWidth, widthSize);
                    }
                } else if (this.maxWidth > 0) {
                    widthSize = this.maxWidth;
                } else {
                    widthSize = getPreferredWidth();
                }
            } else if (this.maxWidth > 0) {
                widthSize = Math.min(this.maxWidth, widthSize);
            } else {
                widthSize = Math.min(getPreferredWidth(), widthSize);
            }
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode != MeasureSpec.AT_MOST) {
                if (heightMode == MeasureSpec.UNSPECIFIED) {
                    heightSize = getPreferredHeight();
                }
            } else {
                heightSize = Math.min(getPreferredHeight(), heightSize);
            }
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            measuredWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        } else {
            measuredWidthSpec = widthMeasureSpec;
            measuredHeightSpec = heightMeasureSpec;
        }
        super.onMeasure(measuredWidthSpec, measuredHeightSpec);
    }

    public void setHint(String hint) {
        this.binding.searchText.setHint(hint);
    }

    /**
     * requestLayout is needed because onMeasure depends on iconified.
     */
    public void setIconified(boolean iconified) {
        this.iconified = iconified;
        updateIconVisibility();
        requestLayout();
    }

    /**
     * requestLayout is needed because onMeasure reads maxWidth.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setOnClearButtonClickListener(OnClearButtonClickListener onClearButtonClickListener) {
        this.clearListener = onClearButtonClickListener;
    }

    public void setOnQueryChangeListener(OnQueryChangeListener onQueryChangeListener) {
        this.queryListener = onQueryChangeListener;
    }

    public void setOnVoiceButtonClickListener(OnVoiceButtonClickListener onVoiceButtonClickListener) {
        this.voiceListener = onVoiceButtonClickListener;
    }

    public void setQueryText(String query) {
        setQuery(query, false);
    }

    /**
     * An empty or null query collapses the bar, and any other query expands it. For example,
     * setQuery("tea", true) fires onQueryTextChange("tea"), expands the bar, and then fires
     * onQueryTextSubmit("tea").
     */
    public void setQuery(String query, boolean submit) {
        this.binding.searchText.setText(query);
        setIconified(TextUtils.isEmpty(query));
        if (submit && this.queryListener != null) {
            this.queryListener.onQueryTextSubmit(query);
        }
    }

    public void showKeyboard() {
        this.binding.searchText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT marks this as a request the user did not make explicitly.
            inputMethodManager.showSoftInput(this.binding.searchText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
