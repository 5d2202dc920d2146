package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.SearchViewBinding;
import com.google.android.material.internal.TextWatcherAdapter;

/**
 * Search field that collapses to an icon or expands to text input, mic and clear buttons.
 */
public class SearchView extends LinearLayout {

    private SearchViewBinding binding;
    private OnClearButtonClickListener clearListener;
    private boolean collapsible = true;
    private boolean iconified = true;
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
     * Static accessors used by the anonymous text watcher below.
     */
    static SearchViewBinding getBinding(SearchView searchView) {
        return searchView.binding;
    }

    static OnQueryChangeListener getQueryListener(SearchView searchView) {
        return searchView.queryListener;
    }

    /**
     * Expanded whenever the view is not collapsible or not iconified. The mic button is hidden
     * while the field holds text, and the open button shows only when collapsed.
     */
    private void updateIconVisibility() {
        if (!this.collapsible || !this.iconified) {
            this.binding.micButton.setVisibility(this.binding.searchText.getText().length() > 0 ? 8 : 0);
            this.binding.searchText.setVisibility(0);
            this.binding.clear.setVisibility(0);
            this.binding.openButton.setVisibility(8);
            return;
        }
        this.binding.micButton.setVisibility(8);
        this.binding.searchText.setVisibility(8);
        this.binding.clear.setVisibility(8);
        this.binding.openButton.setVisibility(0);
    }

    private int getPreferredHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_height);
    }

    private int getPreferredWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_width);
    }

    private void hideKeyboard() {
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
                // Keeps mic visibility in step with the text on every edit, including programmatic
                // setText calls.
                SearchView.getBinding(SearchView.this).micButton.setVisibility(editable.length() > 0 ? 8 : 0);
                if (SearchView.getQueryListener(SearchView.this) != null) {
                    SearchView.getQueryListener(SearchView.this).onQueryTextChange(editable.toString());
                }
            }
        });
        this.binding.searchText.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * In the layout editor only the layout is inflated. No binding, attributes or listeners are
     * set up there.
     */
    private void init(Context context, AttributeSet attributeSet) {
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
                if (resourceId != 0) {
                    this.binding.searchText.setHint(resourceId);
                }
            } finally {
                ta.recycle();
            }
        }
        // From here on maxWidth is positive unless the preferred width resource is 0, so
        // onMeasure's fallback branches apply only after setMaxWidth(0).
        setMaxWidth(getPreferredWidth());
        updateIconVisibility();
        setupListeners();
        // The private IME option string is passed through unchanged.
        this.binding.searchText.setPrivateImeOptions("nm");
    }

    private void setupListeners() {
        setupSearchIconClick();
        setupBackClick();
        setupTextListeners();
        setupVoiceClick();
    }

    /**
     * Clearing the text first fires onQueryTextChange with an empty string, before the clear
     * listener hears about it.
     */
    private void onBackClick(View view) {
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

    private void onSearchIconClick(View view) {
        setIconified(false);
        updateIconVisibility();
        showKeyboard();
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action submits. Other actions return false so the default handling still
        // runs.
        if (i != 3) {
            return false;
        }
        if (this.queryListener != null) {
            this.queryListener.onQueryTextSubmit(this.binding.searchText.getText().toString());
        }
        hideKeyboard();
        return true;
    }

    private void dispatchClear(boolean z) {
        if (this.clearListener != null) {
            this.clearListener.onClearChanged(z);
        }
    }

    /**
     * A collapsed view passes the parent's specs through unchanged. When expanded, both dimensions
     * are forced to EXACTLY.
     */
    protected void onMeasure(int i, int i2) {
        int i3;
        int i4;
        if (!this.collapsible || !this.iconified) {
            int mode = MeasureSpec.getMode(i);
            int size = MeasureSpec.getSize(i);
            // Width with maxWidth set: AT_MOST and EXACTLY are capped by it, and UNSPECIFIED uses
            // it. Example: AT_MOST 600 with maxWidth 400 measures 400. Without maxWidth, the
            // preferred width is used instead.
            if (mode != Integer.MIN_VALUE) {
                if (mode != 0) {
                    if (mode == 1073741824 && this.maxWidth > 0) {
                        size = Math.min(this.maxWidth, size);
                    }
                } else if (this.maxWidth > 0) {
                    size = this.maxWidth;
                } else {
                    size = getPreferredWidth();
                }
            } else if (this.maxWidth > 0) {
                size = Math.min(this.maxWidth, size);
            } else {
                size = Math.min(getPreferredWidth(), size);
            }
            int mode2 = MeasureSpec.getMode(i2);
            int size2 = MeasureSpec.getSize(i2);
            // Height: UNSPECIFIED uses the preferred height, AT_MOST takes the smaller of the two,
            // and EXACTLY keeps the given size.
            if (mode2 != Integer.MIN_VALUE) {
                if (mode2 == 0) {
                    size2 = getPreferredHeight();
                }
            } else {
                size2 = Math.min(getPreferredHeight(), size2);
            }
            i4 = MeasureSpec.makeMeasureSpec(size2, 1073741824);
            i3 = MeasureSpec.makeMeasureSpec(size, 1073741824);
        } else {
            i3 = i;
            i4 = i2;
        }
        super.onMeasure(i3, i4);
    }

    public void setHint(String str) {
        this.binding.searchText.setHint(str);
    }

    /**
     * Requests layout because onMeasure sizes the view differently for each state.
     */
    public void setIconified(boolean z) {
        this.iconified = z;
        updateIconVisibility();
        requestLayout();
    }

    public void setMaxWidth(int i) {
        this.maxWidth = i;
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

    public void setQueryText(String str) {
        setQuery(str, false);
    }

    /**
     * A null or empty query collapses the view; any text expands it. setText already fires
     * onQueryTextChange, and submit follows only when requested.
     */
    public void setQuery(String str, boolean z) {
        this.binding.searchText.setText(str);
        setIconified(TextUtils.isEmpty(str));
        if (z && this.queryListener != null) {
            this.queryListener.onQueryTextSubmit(str);
        }
    }

    public void showKeyboard() {
        this.binding.searchText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this.binding.searchText, 1);
        }
    }
}
