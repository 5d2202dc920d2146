/*
 * Binds the orders fragment layout under a FrameLayout root. It holds a button, a
 * ConstraintLayout, a ComposeView, an inner FrameLayout, a ScreenPlaceHolder, a progress bar, a
 * list and a SwipeRefreshLayout. bind looks them up in that order and throws naming the first one
 * absent. The inflate overloads inflate detached, optionally attach, then delegate to bind.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Distinct from frame: root is the inflated view itself, while frame is a child found by id.
   */
  private final FrameLayout root;
  
  public final Button button;
  
  public final ConstraintLayout layout;
  
  public final ComposeView composeView;
  
  public final FrameLayout frame;
  
  public final ScreenPlaceHolder placeholder;
  
  public final ProgressBar progress;
  
  public final RecyclerView list;
  
  public final SwipeRefreshLayout refreshLayout;
  
  /**
   * Stores references as passed with no checks; only bind calls it, after every lookup has
   * succeeded.
   */
  private FragmentOrdersBinding(FrameLayout root, Button button, ConstraintLayout layout, ComposeView composeView, FrameLayout frame, ScreenPlaceHolder placeholder, ProgressBar progress, RecyclerView list, SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.composeView = composeView;
    this.frame = frame;
    this.placeholder = placeholder;
    this.progress = progress;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
  
  public static FragmentOrdersBinding bind(View view) {
    int i = ViewIds.orders_button;
    Button button = (Button)ViewBindings.findChildViewById(view, i);
    if (button != null) {
      // Uses the order_content id, which FragmentOrderDetailsBinding binds as an included layout;
      // here the view found is cast straight to ConstraintLayout.
      i = ViewIds.order_content;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
      if (constraintLayout != null) {
        i = ViewIds.orders_compose;
        ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
          i = ViewIds.orders_frame;
          FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, i);
          if (frameLayout != null) {
            i = ViewIds.orders_placeholder;
            ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder)ViewBindings.findChildViewById(view, i);
            if (screenPlaceHolder != null) {
              // progress_bar is the same id constant that FragmentGalleryBindingImpl maps; here it
              // is looked up by id rather than mapped into a slot.
              i = ViewIds.progress_bar;
              ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, i);
              if (progressBar != null) {
                i = ViewIds.orders_list;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                  i = ViewIds.orders_refresh;
                  SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, i);
                  if (swipeRefreshLayout != null)
                    return new FragmentOrdersBinding((FrameLayout)view, button, constraintLayout, composeView, frameLayout, screenPlaceHolder, progressBar, recyclerView, swipeRefreshLayout); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only on a null lookup; i then holds that id, for example orders_refresh if every
    // other view was found.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static FragmentOrdersBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }
  
  @Override
  public FrameLayout getRoot() {
    return this.root;
  }
  
  public static FragmentOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, not the parent; attachToParent
    // true needs a non-null parent for addView.
    View view = inflater.inflate(LayoutIds.fragment_orders, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
