/*
 * Binds an error layout that exposes a single retry button, inflated directly into a caller's
 * container. If the button cannot be found under the given root, bind throws with that button's
 * resource name.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewErrorCatalogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button retryButton;

  private ViewErrorCatalogBinding(@NonNull View rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  public static ViewErrorCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    // The button is added under parent, and parent itself becomes the binding root.
    inflater.inflate(LayoutIds.view_error_catalog, parent);
    return bind(parent);
  }

  public static ViewErrorCatalogBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, any failure here names retryButton.
    missingId: {
      id = ViewIds.retryButton;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ViewErrorCatalogBinding(rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
