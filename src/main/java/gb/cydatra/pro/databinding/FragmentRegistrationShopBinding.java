package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

/**
 * A view binding class for the view {@link Layouts#fragment_registration_shop}.
 */
public final class FragmentRegistrationShopBinding implements ViewBinding

{
    /**
     * rootView and rootLayout always hold the same FrameLayout, because bind passes one object for
     * both.
     */
    private final FrameLayout rootView;

    /**
     * The {@link android.view.View#getRootView() root view} of the binding.
     */
    public final FrameLayout rootLayout;

    private FragmentRegistrationShopBinding(FrameLayout rootView,
            FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of {@link FragmentRegistrationShopBinding}.
     *
     * @param inflater the {@link android.view.LayoutInflater} from which to acquire the layout.
     * @return new instance.
     */
    public static FragmentRegistrationShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@link FragmentRegistrationShopBinding}.
     *
     * @param inflater the {@link android.view.LayoutInflater} from which to acquire the layout.
     * @param parent the {@link android.view.ViewGroup parent} view to attach the inflated hierarchy
     * with to, for layout parameters only. Optional.
     * @param attachToParent whether layout inflation should attach to the parent view.
     * @return new instance.
     */
    public static FragmentRegistrationShopBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than parent, so bind always
        // receives the layout's own view. parent still supplies the layout params.
        View root = inflater.inflate(Layouts.fragment_registration_shop, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds inflated hierarchy provided by the specified {@code rootView}.
     *
     * @param rootView the {@link android.view.View#getRootView() root} of the inflated hierarchy.
     * @return new instance.
     */
    public static FragmentRegistrationShopBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root view is not a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new FragmentRegistrationShopBinding((FrameLayout) rootView, rootLayout);
    }

}
