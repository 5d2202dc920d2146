/*
 * Wraps the fragment_unloaded_product_list layout in typed fields for a product RecyclerView, a
 * cart bar, a make-order button inside its own ConstraintLayout, a progress bar, a placeholder and
 * a Group. inflate inflates the layout without attaching, optionally adds the view to parent
 * afterward, and delegates to bind. bind resolves seven children by id in a fixed order and builds
 * the binding only when none is missing; on the first miss it throws with that id's resource name.
 * No public field aliases the root layout, so it is reachable only through getRoot.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CartBarNew;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUnloadedProductListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnMakeOrder;

  public final CartBarNew cartBar;

  public final ConstraintLayout clMakeOrder;

  /**
   * A ConstraintLayout Group is a helper that changes the visibility of the views it references
   * rather than holding children of its own.
   */
  public final Group content;

  public final ScreenPlaceHolder placeHolder;

  public final ProgressBar progress;

  public final RecyclerView rvProducts;

  private FragmentUnloadedProductListBinding(ConstraintLayout rootView,
      Button btnMakeOrder, CartBarNew cartBar,
      ConstraintLayout clMakeOrder, Group content,
      ScreenPlaceHolder placeHolder, ProgressBar progress,
      RecyclerView rvProducts) {
    this.rootView = rootView;
    this.btnMakeOrder = btnMakeOrder;
    this.cartBar = cartBar;
    this.clMakeOrder = clMakeOrder;
    this.content = content;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.rvProducts = rvProducts;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied.
   */
  public static FragmentUnloadedProductListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUnloadedProductListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unloaded_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnloadedProductListBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one so that a break
    // leaves the failing id in place. For example, a layout lacking cartBar stops right after
    // btnMakeOrder succeeds and reports cartBar.
    missingId: {
      id = R.id.btnMakeOrder;
      Button btnMakeOrder = (Button) ViewBindings.findChildViewById(rootView, R.id.btnMakeOrder);
      if (btnMakeOrder == null) {
        break missingId;
      }

      id = R.id.cartBar;
      CartBarNew cartBar = (CartBarNew) ViewBindings.findChildViewById(rootView, R.id.cartBar);
      if (cartBar == null) {
        break missingId;
      }

      id = R.id.clMakeOrder;
      ConstraintLayout clMakeOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMakeOrder);
      if (clMakeOrder == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = (Group) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ScreenPlaceHolder placeHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, R.id.placeHolder);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvProducts);
      if (rvProducts == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed.
      return new FragmentUnloadedProductListBinding((ConstraintLayout) rootView, btnMakeOrder,
          cartBar, clMakeOrder, content, placeHolder, progress, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
