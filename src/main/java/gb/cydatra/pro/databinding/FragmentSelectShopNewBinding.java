/*
 * Gives typed access to the views of the fragment_select_shop_new layout, whose root is cast to
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind, and
 * callers with an already inflated view call bind directly. bind looks up each required child by
 * id and wraps the included progress view in a LayoutProgressBinding. It then passes everything to
 * the private constructor. If a child is missing, bind throws a NullPointerException naming that
 * resource, so no instance is built with a missing view.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentSelectShopNewBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  /**
   * Found under ViewIds.content, not ViewIds.layout; the frameLayout field below is the view found
   * under ViewIds.layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ScreenPlaceHolder holder;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group;

  /**
   * A nested binding for the included layout rather than the raw view, so its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  /**
   * The view given to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  private FragmentSelectShopNewBinding(@NonNull final ConstraintLayout root,
      @NonNull final MaterialButton button, @NonNull final ConstraintLayout layout,
      @NonNull final ScreenPlaceHolder holder, @NonNull final FrameLayout frameLayout,
      @NonNull final Group group, @NonNull final LayoutProgressBinding progressLayout,
      @NonNull final ImageView imageView, @NonNull final View overlay,
      @NonNull final RecyclerView list, @NonNull final TextView emptyText) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.holder = holder;
    this.frameLayout = frameLayout;
    this.group = group;
    this.progressLayout = progressLayout;
    this.imageView = imageView;
    this.overlay = overlay;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelectShopNewBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShopNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects; a non-null parent only supplies layout params here.
    final View root = inflater.inflate(LayoutIds.fragment_select_shop_new, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShopNewBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the failed id; for
    // example, if only the list is absent, id equals ViewIds.list when control reaches the throw.
    missingId: {
      id = ViewIds.button;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.content;
      final ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.holder;
      final ScreenPlaceHolder holder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ViewIds.layout;
      final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.content_group;
      final Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.progress_layout;
      // Kept as a plain View and only checked for presence; the child lookups for the included
      // layout happen inside LayoutProgressBinding.bind.
      final View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      final LayoutProgressBinding progressLayoutBinding = LayoutProgressBinding.bind(progressLayout);

      id = ViewIds.image_view;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      final View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.list;
      final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      final TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentSelectShopNewBinding((ConstraintLayout) rootView, button, layout, holder, frameLayout, group, progressLayoutBinding, imageView, overlay, list, emptyText);
    }
    // getResourceName gives the full package:type/entry name of the id for the message, and throws
    // Resources.NotFoundException for an id with no resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
