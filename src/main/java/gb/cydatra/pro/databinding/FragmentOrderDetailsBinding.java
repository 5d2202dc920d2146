/*
 * Binds the order details fragment layout under a ConstraintLayout root. It holds two included
 * layouts, the content and the progress, each wrapped in its own binding, plus a
 * ScreenPlaceHolder. bind checks them in that order and throws on the first one absent. The
 * inflate overloads inflate detached, optionally attach, and delegate to bind.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  private final ConstraintLayout root;
  
  public final LayoutOrderDetailsContentBinding content;
  
  public final LayoutProgressBinding progress;
  
  public final ScreenPlaceHolder placeholder;
  
  private FragmentOrderDetailsBinding(ConstraintLayout root, LayoutOrderDetailsContentBinding content, LayoutProgressBinding progress, ScreenPlaceHolder placeholder) {
    this.root = root;
    this.content = content;
    this.progress = progress;
    this.placeholder = placeholder;
  }
  
  public static FragmentOrderDetailsBinding bind(View view) {
    View child;
    // order_content is looked up first, so when it is absent the error names it before the other
    // two are tried.
    int i = ViewIds.order_content;
    child = ViewBindings.findChildViewById(view, i);
    if (child != null) {
      // Only the wrapping binding is kept, and child is then reused for the progress include.
      LayoutOrderDetailsContentBinding layoutOrderDetailsContentBinding = LayoutOrderDetailsContentBinding.bind(child);
      i = ViewIds.layout_progress;
      child = ViewBindings.findChildViewById(view, i);
      if (child != null) {
        LayoutProgressBinding layoutProgressBinding = LayoutProgressBinding.bind(child);
        i = ViewIds.placeholder;
        ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder)ViewBindings.findChildViewById(view, i);
        if (screenPlaceHolder != null)
          return new FragmentOrderDetailsBinding((ConstraintLayout)view, layoutOrderDetailsContentBinding, layoutProgressBinding, screenPlaceHolder); 
      } 
    } 
    // i is the id of the lookup that returned null.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; with attachToParent true, parent must be
    // non-null.
    View view = inflater.inflate(LayoutIds.fragment_order_details, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
