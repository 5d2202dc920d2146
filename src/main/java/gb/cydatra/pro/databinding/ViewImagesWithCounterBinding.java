/*
 * Binds a layout holding a RecyclerView of images, inflated directly into a caller's container.
 * bind requires that list under the given root and throws with its resource name if it is missing.
 * The container itself is kept as the root.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewImagesWithCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView imagesList;

  private ViewImagesWithCounterBinding(@NonNull View rootView,
      @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.imagesList = imagesList;
  }

  public static ViewImagesWithCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    // The inflater attaches the layout's views to parent, which bind then searches and keeps as
    // the root.
    inflater.inflate(LayoutIds.view_images_with_counter, parent);
    return bind(parent);
  }

  public static ViewImagesWithCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imagesList;
      // Only descendants of rootView are searched, so the list must be a child of the root, not
      // the root itself.
      RecyclerView imagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      return new ViewImagesWithCounterBinding(rootView, imagesList);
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
