/*
 * ViewPager whose page-change scroll lasts a fixed, adjustable time. The constructor uses
 * reflection to put a DurationScroller with a decelerate interpolator into ViewPager's private
 * scroller field. That scroller ignores any duration passed to startScroll and uses its own, 500
 * ms until setScrollDuration changes it.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {
    private DurationScroller scroller = null;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // replaces ViewPager's private Scroller field with one that uses a fixed duration
    private void initScroller() {
        try {
            // Depends on the field name inside the ViewPager library; if the lookup throws, the
            // exception is swallowed, scroller stays null and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            scrollerField.set(this, scroller);

        } catch (Exception e) {
        }
    }

    /**
     * No effect when the scroller was never created.
     */
    public void setScrollDuration(int duration) {
        if (scroller != null) {
            scroller.setDuration(duration);
        }
    }

    private class DurationScroller extends Scroller {
        /**
         * Milliseconds; applied to every scroll, including ones that request an explicit duration.
         */
        private int duration = 500;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int unusedDuration) {
            // The caller's duration is dropped in favour of the configured one.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
