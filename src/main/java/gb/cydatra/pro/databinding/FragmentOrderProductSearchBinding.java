/*
 * Holds typed references to the views of the fragment_order_product_search layout: a product
 * RecyclerView, an empty-result image and text with their group, and a guideline. inflate creates
 * the view tree and passes its root to bind. bind resolves all five ids and builds the instance,
 * or throws a NullPointerException naming the first id it cannot find.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.pro.R;

public final class FragmentOrderProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the guidelines in the other bindings, this one is required: bind fails if gl_center is
   * missing.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Group emptySearchGroup;

  @NonNull
  public final ImageView ivEmptyList;

  /**
   * Bound from the id rv_product_list, so the field name does not match the id.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentOrderProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull Group emptySearchGroup,
      @NonNull ImageView ivEmptyList, @NonNull RecyclerView productList,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.emptySearchGroup = emptySearchGroup;
    this.ivEmptyList = ivEmptyList;
    this.productList = productList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view is attached through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProductSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    // The lookup order decides which id is reported when several are missing: gl_center first,
    // then group_empty_search, iv_empty_list, rv_product_list and tv_empty_list.
    missingId: {
      id = R.id.gl_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.group_empty_search;
      Group emptySearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchGroup == null) {
        break missingId;
      }

      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentOrderProductSearchBinding((ConstraintLayout) rootView, centerGuideline,
          emptySearchGroup, ivEmptyList, productList, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
