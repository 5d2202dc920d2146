/*
 * Binds a layout inflated directly into a caller's container, exposing a ConstraintLayout named
 * btnProductsMore, a product RecyclerView and two text views. inflate adds the layout's children
 * to the given parent and then binds against that parent, so the binding's root is the caller's
 * container. bind looks up all four children in a fixed order and throws with the resource name of
 * the first one it cannot find.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout btnProductsMore;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final MaterialTextView tvProductsMore;

  @NonNull
  public final MaterialTextView tvProductsTitle;

  private ViewProductsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout btnProductsMore, @NonNull RecyclerView rvProducts,
      @NonNull MaterialTextView tvProductsMore, @NonNull MaterialTextView tvProductsTitle) {
    this.rootView = rootView;
    this.btnProductsMore = btnProductsMore;
    this.rvProducts = rvProducts;
    this.tvProductsMore = tvProductsMore;
    this.tvProductsTitle = tvProductsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it, and this check fails
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView follows here.
    inflater.inflate(R.layout.view_products, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnProductsMore;
      // A view found under this id but of another type fails the cast with a ClassCastException,
      // not the missing-view error.
      ConstraintLayout btnProductsMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProductsMore == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvProductsMore;
      MaterialTextView tvProductsMore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsMore == null) {
        break missingId;
      }

      id = R.id.tvProductsTitle;
      MaterialTextView tvProductsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      // The (View) cast changes nothing; the root stays whatever view the parent was.
      return new ViewProductsBinding((View) rootView, btnProductsMore, rvProducts, tvProductsMore,
          tvProductsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
