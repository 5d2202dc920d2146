/*
 * Binds the orders-root layout, a placeholder, a tab strip and a ViewPager2 under a
 * ConstraintLayout root. Inflation always ends in bind, and bind either builds an instance with
 * all three children found or throws.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentOrdersRootBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ScreenPlaceHolder placeHolder;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentOrdersRootBinding(ConstraintLayout rootView, ScreenPlaceHolder placeHolder, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrdersRootBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated unattached and added to viewGroup only when z is true; viewGroup must
     * then be non-null.
     */
    public static FragmentOrdersRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.fragment_orders_root, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentOrdersRootBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first null, with i left holding that view's
        // id.
        int i = ViewIds.placeHolder;
        ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(view, i);
        if (screenPlaceHolder != null) {
            i = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
            if (tabLayout != null) {
                i = ViewIds.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    // The root view must be a ConstraintLayout; any other type fails this cast.
                    return new FragmentOrdersRootBinding((ConstraintLayout) view, screenPlaceHolder, tabLayout, viewPager2);
                }
            }
        }
        // The message names only the first missing id, even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
