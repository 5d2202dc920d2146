/*
 * Binds the fragmentGarlaLor layout, a ConstraintLayout root with five required views and one
 * included layout. inflate creates the root and calls bind. bind checks each ID in order, turns
 * the include into a LayoutProgressBinding as soon as it is found, and throws a
 * NullPointerException naming the first absent ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/**
 * Typed references to the fragmentGarlaLor layout, including a nested LayoutProgressBinding
 * for the included progress layout. Every field is set only after all lookups succeed.
 */
public final class FragmentGarlaLorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from ViewIds.favoriteGroup.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LayoutProgressBinding progressBinding;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so subclass methods need a cast. It is found under ViewIds.favoriteView.
   */
  @NonNull
  public final View favoriteView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  private FragmentGarlaLorBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull LayoutProgressBinding progressBinding, @NonNull ImageView imageView,
      @NonNull View favoriteView, @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    // Only bind calls this, with values it has already checked.
    this.root = rootView;
    this.group = group;
    this.progressBinding = progressBinding;
    this.imageView = imageView;
    this.favoriteView = favoriteView;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGarlaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarlaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root, not the parent.
    View root = inflater.inflate(LayoutIds.fragmentGarlaLor, parent, false);
    // The parent cannot be null when this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlaLorBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // If favoriteGroup exists but the include is missing, id is left as ViewIds.progressInclude
    // and that name appears in the message.
    missingId: {
      id = ViewIds.favoriteGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // This is the second lookup here, after favoriteGroup, whereas FragmentEditOrderBinding
      // looks it up after its content include.
      id = ViewIds.progressInclude;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      // The nested binding is built before the remaining four lookups, so it exists even if a
      // later child is then found missing and bind throws.
      LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressInclude);

      id = ViewIds.favoriteImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.favoriteView;
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = ViewIds.favoriteRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.favoriteText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the final step, after every lookup has passed.
      return new FragmentGarlaLorBinding((ConstraintLayout) rootView, group, progressBinding,
          imageView, favoriteView, recyclerView, text);
    }
    // getResourceName converts the int held in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
