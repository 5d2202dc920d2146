/*
 * Wraps a layout whose root is a FrameLayout and exposes that same root a second time as
 * shadowLayout, so bind needs no child lookups.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewFooterWithShadowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout shadowLayout;

  private RecyclerViewFooterWithShadowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shadowLayout) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFooterWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewFooterWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the parent only lends layout params.
    View root = inflater.inflate(R.layout.recycler_view_footer_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFooterWithShadowBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass both casts and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shadowLayout and rootView are the same object, so changes through either affect one view.
    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout shadowLayout = (FrameLayout) rootView;

    return new RecyclerViewFooterWithShadowBinding((FrameLayout) rootView, shadowLayout);
  }
}
