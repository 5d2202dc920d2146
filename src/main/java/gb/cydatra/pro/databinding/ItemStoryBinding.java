/*
 * Binds the item_story layout, whose FrameLayout root also serves as the container field, together
 * with a background ShapeableImageView and a selected-frame view. bind() performs only two
 * lookups. If either returns null, the first missing id is reported in a NullPointerException.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ShapeableImageView background;

  public final FrameLayout container;

  public final View selectedFrame;

  private ItemStoryBinding(FrameLayout rootView, FrameLayout container,
      ShapeableImageView background, View selectedFrame) {
    this.rootView = rootView;
    this.container = container;
    this.background = background;
    this.selectedFrame = selectedFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStoryBinding bind(View rootView) {
    // A missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // There is no lookup here: container is the root itself, so container and getRoot() return
      // the same object. A root that is not a FrameLayout throws ClassCastException here, before
      // any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_story_background;
      ShapeableImageView background = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.view_story_selected_frame;
      // Kept as a plain View, so any widget type under this id is accepted.
      View selectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      return new ItemStoryBinding((FrameLayout) rootView, container, background, selectedFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
