/*
 * Abstract ViewGroup base whose SimpleDrawerListener has empty slide and state callbacks. A
 * subclass therefore overrides only the ones it needs.
 */
package drawer;

import android.view.View;
import android.view.ViewGroup;

public abstract class DrawerLayout extends ViewGroup {

    public static abstract class SimpleDrawerListener implements DrawerListener {
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        public void onDrawerStateChanged(int newState) {
        }
    }

    public interface DrawerListener {
    }

    protected DrawerLayout() {
        super(null);
    }
}
