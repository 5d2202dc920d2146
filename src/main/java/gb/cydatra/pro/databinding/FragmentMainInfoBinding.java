/*
 * Binds the main info fragment layout, whose root is a LinearLayout. bind looks up seven children
 * in a fixed order and throws on the first one absent. The container field is not looked up but is
 * the root itself, so the holder carries the root twice. The inflate overloads inflate detached,
 * optionally attach to the parent, and delegate to bind.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentMainInfoBinding implements ViewBinding {
  private final LinearLayout root;
  
  public final MaterialButton primaryButton;
  
  public final MaterialButton secondaryButton;
  
  public final ConstraintLayout headerLayout;
  
  /**
   * Same object as root, because bind passes the cast root view for both.
   */
  public final LinearLayout container;
  
  public final ConstraintLayout footerLayout;
  
  public final ComposeView composeView;
  
  public final ImageView image;
  
  public final ProgressBar progress;
  
  public final NestedScrollView scrollView;
  
  /**
   * Stores references as passed; bind is its only caller and supplies only non-null views.
   */
  private FragmentMainInfoBinding(LinearLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout headerLayout, LinearLayout container, ConstraintLayout footerLayout, ComposeView composeView, ImageView image, ProgressBar progress, NestedScrollView scrollView) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.container = container;
    this.footerLayout = footerLayout;
    this.composeView = composeView;
    this.image = image;
    this.progress = progress;
    this.scrollView = scrollView;
  }
  
  public static FragmentMainInfoBinding bind(View view) {
    // i names the current lookup, so a failure message reports the first id that was not found.
    int i = ViewIds.main_info_primary_button;
    MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
    if (primaryButton != null) {
      i = ViewIds.main_info_secondary_button;
      MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
      if (secondaryButton != null) {
        i = ViewIds.main_info_header;
        ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (headerLayout != null) {
          // No lookup here: the root view is cast to LinearLayout and i is left unchanged, so this
          // step is never the one reported missing. A root of another type fails with a
          // ClassCastException instead.
          LinearLayout linearLayout = (LinearLayout)view;
          i = ViewIds.main_info_footer;
          ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
          if (footerLayout != null) {
            i = ViewIds.main_info_compose;
            ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, i);
            if (composeView != null) {
              i = ViewIds.main_info_image;
              ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
              if (imageView != null) {
                i = ViewIds.main_info_progress;
                ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                  // Checked last; if only this view is missing, the exception names
                  // main_info_scroll after all six earlier lookups succeeded.
                  i = ViewIds.main_info_scroll;
                  NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(view, i);
                  if (nestedScrollView != null)
                    return new FragmentMainInfoBinding(linearLayout, primaryButton, secondaryButton, headerLayout, linearLayout, footerLayout, composeView, imageView, progressBar, nestedScrollView); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returns null; getResourceName turns the id in i into its full
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static FragmentMainInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.root;
  }
  
  public static FragmentMainInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root itself rather than the
    // parent. Attaching, if asked, follows by hand and needs a non-null parent.
    View view = inflater.inflate(LayoutIds.fragment_main_info, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
