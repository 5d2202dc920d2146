/*
 * Abstract data-binding class for the itemRatingAddPhoto layout, exposing three ImageViews and a
 * path string. Its static inflate and bind overloads delegate to ViewDataBinding, which creates
 * the binding registered for this layout id; the result is cast to this type. The overloads
 * without a component pass null. setPath and getPath write and read mPath directly.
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

import app.res.LayoutIds;

/**
 * Data binding for itemRatingAddPhoto with its ImageViews and the photo's path.
 */
public abstract class ItemRatingAddPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPhotoImage;

  @NonNull
  public final ImageView cameraImage;

  /**
   * Typed as ImageView; nothing in this class attaches a click listener to it.
   */
  @NonNull
  public final ImageView removeButton;

  /** The photo's path, which the remove button reports. */
  @Nullable
  protected String mPath;

  protected ItemRatingAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhotoImage, ImageView cameraImage, ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoImage = addPhotoImage;
    this.cameraImage = cameraImage;
    this.removeButton = removeButton;
  }

  /**
   * Only stores the value: no dirty flag is set and no rebind is requested, so this call does not
   * refresh the views.
   */
  public void setPath(@Nullable String path) {
    mPath = path;
  }

  @Nullable
  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and obtains its binding from the data-binding mapper.
    // The cast assumes the mapper returns this type for this layout id.
    return (ItemRatingAddPhotoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemRatingAddPhoto, null, false, component);
  }

  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRatingAddPhotoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemRatingAddPhoto, root, attachToRoot, component);
  }

  /**
   * Same route as the component overload below, with a null component.
   */
  public static ItemRatingAddPhotoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemRatingAddPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRatingAddPhotoBinding)ViewDataBinding.bind(component, view, LayoutIds.itemRatingAddPhoto);
  }
}
