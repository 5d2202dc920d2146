/*
 * Binds the fragmentComposeTransparent layout, whose only view is a root ComposeView exposed both
 * through getRoot and through the composeView field.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class FragmentComposeTransparentBinding implements ViewBinding {
  @NonNull
  private final ComposeView root;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeTransparentBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    // bind supplies the same view for both parameters, so the two fields are always identical.
    this.root = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentComposeTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root rather than the
    // parent. Manual attachment follows when requested.
    View root = inflater.inflate(LayoutIds.fragmentComposeTransparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeTransparentBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, because the casts below accept null and would let a binding
    // with null fields be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException before a binding exists.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeTransparentBinding((ComposeView) rootView, composeView);
  }
}
