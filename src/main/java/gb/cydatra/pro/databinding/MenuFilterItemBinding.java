/*
 * Binds the menu filter item layout, a FrameLayout root holding one TextView, to typed fields.
 * Both inflate overloads end in bind(), which looks up the label by id and throws with the
 * resource name when it is absent. menuView and the private rootView are the same FrameLayout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class MenuFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout menuView;

  private MenuFilterItemBinding(@NonNull final FrameLayout rootView, @NonNull final TextView label,
      @NonNull final FrameLayout menuView) {
    this.rootView = rootView;
    this.label = label;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFilterItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view, which is added by hand only when asked. An attachToParent of
    // true with a null parent throws NullPointerException at addView.
    final View root = inflater.inflate(LayoutIds.menuFilterItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilterItemBinding bind(@NonNull final View rootView) {
    // A missing required view leaves the block and ends at the exception below.
    int id;
    missingId: {
      id = ViewIds.filterLabel;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // menuView is the root itself, so no lookup can fail here; a root of another type throws
      // ClassCastException.
      final FrameLayout menuView = (FrameLayout) rootView;

      return new MenuFilterItemBinding((FrameLayout) rootView, label, menuView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
