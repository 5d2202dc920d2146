/*
 * Abstract data-binding base for the home activity layout: each view is a public final field that
 * the concrete subclasses set through the protected constructor. The static bind and inflate
 * methods all hand off to ViewDataBinding with LayoutIds.activityHome, which returns the subclass
 * matching the inflated layout variant. A variant that lacks a view passes null for it, so button,
 * bottomFrame, constraintRoot and the three guidelines can be null at runtime and need checks
 * before use.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final Button button;
    public final FrameLayout contentFrame;
    public final ConstraintLayout constraintRoot;
    public final LinearLayout footerLayout;
    public final FrameLayout fragmentContainer;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout bottomFrame;
    public final FrameLayout extraFrame;
    public final ToolbarBinding toolbarBinding;

    /**
     * Binds a view tree already inflated from the home layout, forwarding a null binding component
     * to the two-argument overload.
     */
    public static ActivityHomeBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * attachToRoot decides, as with LayoutInflater, whether the new tree is added to root or only
     * sized against it.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    public static ActivityHomeBinding bind(View rootElement, Object bindingComponent) {
        return (ActivityHomeBinding) ViewDataBinding.bind(bindingComponent, rootElement, LayoutIds.activityHome);
    }

    @Deprecated
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activityHome, root, attachToRoot, bindingComponent);
    }

    /**
     * Parameter order differs from field order and several are renamed on assignment (guideline to
     * guidelineTop, guideline2 to guidelineBottom, guideline3 to guidelineEnd, contentFrame2 to
     * extraFrame); subclasses pass views by position, so reordering here can swap views of the
     * same type without a compile error.
     */
    protected ActivityHomeBinding(Object bindingComponent, View root, int valueLength, FrameLayout fragmentContainer, Button button, FrameLayout contentFrame, FrameLayout bottomFrame, ConstraintLayout constraintRoot, Guideline guideline, BottomNavigationView bottomNavigation, LinearLayout footerLayout, Guideline guideline2, FrameLayout contentFrame2, ToolbarBinding toolbarBinding, Guideline guideline3) {
        super(bindingComponent, root, valueLength);
        this.fragmentContainer = fragmentContainer;
        this.button = button;
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.constraintRoot = constraintRoot;
        this.guidelineTop = guideline;
        this.bottomNavigation = bottomNavigation;
        this.footerLayout = footerLayout;
        this.guidelineBottom = guideline2;
        this.extraFrame = contentFrame2;
        this.toolbarBinding = toolbarBinding;
        this.guidelineEnd = guideline3;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityHomeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activityHome, (ViewGroup) null, false, bindingComponent);
    }
}
