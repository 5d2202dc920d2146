/*
 * Wraps a layout that consists of a single View of any type and exposes it both as the root and as
 * shadowView. bind performs no lookups and no cast.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewHeaderWithShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadowView;

  private RecyclerViewHeaderWithShadowBinding(@NonNull View rootView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewHeaderWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewHeaderWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; otherwise it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.recycler_view_header_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewHeaderWithShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so any View is accepted here without a type check.
    View shadowView = rootView;

    return new RecyclerViewHeaderWithShadowBinding(rootView, shadowView);
  }
}
