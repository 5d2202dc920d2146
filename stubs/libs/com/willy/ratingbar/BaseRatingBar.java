/*
 * Stand-in for the star rating bar library (not served by the registries here): a row of five
 * star images; a tap or drag sets the rating to the touched star and tells the listener.
 * Only the members the app calls.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private float rating;
    private Drawable emptyDrawable;
    private final Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * In this stub the attrs only reach LinearLayout, so the bar always has five stars and takes
     * its two star images from the app's drawables, unlike the library, which reads the star count
     * and the empty and filled images from the view's XML attributes.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        emptyDrawable = AppCompatResources.getDrawable(context, gb.cydatra.pro.R.drawable.rating_star_inactive);
        filledDrawable = AppCompatResources.getDrawable(context, gb.cydatra.pro.R.drawable.rating_star_active);
        for (int i = 0; i < STARS; i++) {
            addView(new ImageView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawable = AppCompatResources.getDrawable(getContext(), res);
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float star = (float) Math.ceil(event.getX() * STARS / getWidth());
            setRating(Math.max(1f, Math.min(STARS, star)), true);
        }
        return true;
    }

    private void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(STARS, value));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < rating ? filledDrawable : emptyDrawable);
        }
    }
}
