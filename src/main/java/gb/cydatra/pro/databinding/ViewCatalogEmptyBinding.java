/*
 * Binds an empty-state layout whose root is a ConstraintLayout holding three guidelines, an image
 * and a text view. Inflation always happens detached and is attached by hand afterward, so the
 * inflated root, not the parent, becomes the binding root. bind looks up the five children in
 * order and throws, naming the first one that is missing.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCatalogEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private ViewCatalogEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  public static ViewCatalogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  public static ViewCatalogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.view_catalog_empty, parent, false);
    // When attachToRoot is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCatalogEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the failure path below reports the first missing child. For
    // example, if endGuideline is absent, the two guidelines before it are found and the message
    // names endGuideline's resource.
    missingId: {
      id = ViewIds.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }
      id = ViewIds.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }
      id = ViewIds.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }
      id = ViewIds.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      // The field is named emptyText, but the id it is found by is catalogEmptyText.
      id = ViewIds.catalogEmptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The root is cast here, so bind throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new ViewCatalogEmptyBinding((ConstraintLayout) rootView, topGuideline, startGuideline,
          endGuideline, emptyImage, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
