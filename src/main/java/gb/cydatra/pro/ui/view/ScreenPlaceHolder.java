/*
 * Single view that a screen switches among loading, retry, error, empty, offline and no-data looks
 * by calling one show method at a time, and removes with hide. Each show method overwrites the
 * secondary button's visibility and listener, so a retry listener lives only until the next show
 * call. Message text and images come from app resources through ImageProvider; the primary
 * button's listener is set only by setClearCacheListener and no show method touches it.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import navigation.AppNavigator;

import gb.cydatra.pro.App;
import gb.cydatra.pro.databinding.ScreenPlaceHolderBinding;

import images.ImageProvider;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Placeholder for loading, error, empty, offline and no-data states. Each show method makes the
 * view visible itself. Only showLoading hides message and image; the others set text and drawable
 * and make what they set visible.
 */
public class ScreenPlaceHolder extends LinearLayout {
    private ScreenPlaceHolderBinding binding;
    private AppNavigator navigator;

    public ScreenPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * In the layout editor only the layout is inflated; the app component is not queried and
     * binding stays null.
     */
    private void initBinding(Context context) {
        if (isInEditMode()) {
            View.inflate(context, LayoutIds.screenPlaceHolder, this);
            return;
        }

        navigator = App.Companion.getInstance().getComponent().getSecond().getNavigator();

        binding = ScreenPlaceHolderBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
    }

    /**
     * Only hides the whole view; child views keep the state of the last show call.
     */
    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Clears the retry listener so a stale callback cannot fire while loading, and hides message
     * and image.
     */
    public void showLoading() {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(GONE);
        binding.secondaryButton.setOnClickListener(null);
        binding.message.setVisibility(GONE);
        binding.image.setVisibility(GONE);
    }

    /**
     * Leaves the message text and visibility as the previous show call set them; only button and
     * image are updated.
     */
    public void showRetry(OnClickListener listener) {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(VISIBLE);
        binding.secondaryButton.setOnClickListener(listener);

        binding.image.setImageDrawable(ImageProvider.from(getContext()).getDrawable(DrawableRes.placeholder_image));
        binding.image.setVisibility(VISIBLE);
    }

    /**
     * Same layout as showRetry, plus the generic error text, made visible.
     */
    public void showErrorWithRetry(OnClickListener listener) {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(VISIBLE);
        binding.secondaryButton.setOnClickListener(listener);

        binding.message.setText(getContext().getString(ResourceIds.errorMessage));
        binding.image.setImageDrawable(ImageProvider.from(getContext()).getDrawable(DrawableRes.placeholder_image));
        binding.message.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }

    /**
     * Empty, offline and no-data states differ only in the message resource; each hides the button
     * and drops its listener.
     */
    public void showEmptyState() {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(GONE);
        binding.secondaryButton.setOnClickListener(null);

        binding.message.setText(getContext().getString(ResourceIds.emptyMessage));
        binding.image.setImageDrawable(ImageProvider.from(getContext()).getDrawable(DrawableRes.placeholder_image));
        binding.message.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }

    public void showNoInternet() {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(GONE);
        binding.secondaryButton.setOnClickListener(null);

        binding.message.setText(getContext().getString(ResourceIds.no_internet_message));
        binding.image.setImageDrawable(ImageProvider.from(getContext()).getDrawable(DrawableRes.placeholder_image));
        binding.message.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }

    public void showCustomRetry(OnClickListener listener) {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(VISIBLE);
        binding.secondaryButton.setOnClickListener(listener);

        binding.message.setText(getContext().getString(ResourceIds.restart_again));
        // Uses a tinted retry drawable instead of the shared placeholder image.
        binding.image.setImageDrawable(ImageProvider.from(getContext()).getTintedDrawable(DrawableRes.retry_image));
        binding.message.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }

    public void showNoData() {
        this.setVisibility(VISIBLE);

        binding.secondaryButton.setVisibility(GONE);
        binding.secondaryButton.setOnClickListener(null);

        binding.message.setText(getContext().getString(ResourceIds.no_data));
        binding.image.setImageDrawable(ImageProvider.from(getContext()).getDrawable(DrawableRes.placeholder_image));
        binding.message.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }

    public void setClearCacheListener(OnClickListener listener) {
        // The primary button's visibility is left to the layout; only its click listener is set.
        binding.primaryButton.setOnClickListener(listener);
    }

}
