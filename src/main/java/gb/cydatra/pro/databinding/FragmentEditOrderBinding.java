/*
 * Binds the fragmentEditOrder layout, a FrameLayout root containing two included layouts, each
 * exposed as its own nested binding rather than as views. bind finds each include by ID and builds
 * its nested binding from it, content first and progress second. A missing include throws a
 * NullPointerException naming that ID.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentEditOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Built by LayoutEditOrderContentBinding.bind from the view found under ViewIds.contentInclude.
   */
  @NonNull
  public final LayoutEditOrderContentBinding contentBinding;

  @NonNull
  public final LayoutProgressBinding progressBinding;

  private FragmentEditOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEditOrderContentBinding contentBinding,
      @NonNull LayoutProgressBinding progressBinding) {
    this.root = rootView;
    this.contentBinding = contentBinding;
    this.progressBinding = progressBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is what bind receives.
    View root = inflater.inflate(LayoutIds.fragmentEditOrder, parent, false);
    // Needs a non-null parent, since addView is invoked on it when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = ViewIds.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Built as soon as its include is found, so it exists before the progress lookup starts.
      LayoutEditOrderContentBinding contentBinding = LayoutEditOrderContentBinding.bind(contentInclude);

      // The progressInclude ID is also used by FragmentGarlaLorBinding. Renaming it affects
      // both bindings.
      id = ViewIds.progressInclude;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressInclude);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentEditOrderBinding((FrameLayout) rootView, contentBinding, progressBinding);
    }
    // If both includes are missing, id still names contentInclude, because the first break ends
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
