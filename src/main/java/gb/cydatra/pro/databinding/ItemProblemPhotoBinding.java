/*
 * Gives typed access to the remove button of the item_problem_photo layout and holds the URL of
 * the photo being shown. Instances come from the inflate methods, which inflate the layout through
 * the data binding library, or from bind on an already inflated view. Subclasses implement
 * setPhotoUrl and load the image from the stored URL on the next rebind. getPhotoUrl returns the
 * stored value, so callers can read back which URL an item holds.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class ItemProblemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeButton;

  /**
   * Last value given to setPhotoUrl, and it may be null.
   */
  protected String mPhotoUrl;

  /**
   * Stores the remove button after the subclass has found it. _localFieldCount goes to the base
   * class.
   */
  protected ItemProblemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeButton = removeButton;
  }

  /**
   * Implementations store the URL and schedule a rebind instead of loading the image immediately.
   */
  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  @NonNull
  public static ItemProblemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and it receives the inflated view only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemProblemPhotoBinding>inflateInternal(inflater, R.layout.item_problem_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view, so no container layout parameters are applied.
    return ViewDataBinding.<ItemProblemPhotoBinding>inflateInternal(inflater, R.layout.item_problem_photo, null, false, component);
  }

  public static ItemProblemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_problem_photo.
    return (ItemProblemPhotoBinding)bind(component, view, R.layout.item_problem_photo);
  }
}
