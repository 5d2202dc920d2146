/*
 * Abstract data-binding base for the splash activity layout, holding its title and version texts,
 * progress bar, background image, root ConstraintLayout and a nested logo-header binding as public
 * final fields. Subclasses supply those views through the protected constructor; the static bind
 * and inflate methods delegate to ViewDataBinding with LayoutIds.activitySplash.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.ui.view.TopCropImageView;

import app.res.LayoutIds;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final TopCropImageView backgroundImage;
    public final ConstraintLayout constraintRoot;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView versionText;
    /**
     * A nested binding rather than a view; subclasses pass null when the header view is not found
     * in the inflated tree.
     */
    public final LayoutLogoHeaderBinding logoHeader;

    /**
     * Binds an already inflated splash tree with a null binding component.
     */
    public static ActivitySplashBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    public static ActivitySplashBinding bind(View rootElement, Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.bind(bindingComponent, rootElement, LayoutIds.activitySplash);
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activitySplash, root, attachToRoot, bindingComponent);
    }

    /**
     * Parameter order is titleText, constraintRoot, logoHeader, progressBar, backgroundImage,
     * versionText, unlike the field order; subclasses pass views by position and must follow it.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int valueLength, TextView titleText, ConstraintLayout constraintRoot, LayoutLogoHeaderBinding logoHeader, ProgressBar progressBar, TopCropImageView backgroundImage, TextView versionText) {
        super(bindingComponent, root, valueLength);
        this.titleText = titleText;
        this.constraintRoot = constraintRoot;
        this.logoHeader = logoHeader;
        this.progressBar = progressBar;
        this.backgroundImage = backgroundImage;
        this.versionText = versionText;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activitySplash, (ViewGroup) null, false, bindingComponent);
    }
}
