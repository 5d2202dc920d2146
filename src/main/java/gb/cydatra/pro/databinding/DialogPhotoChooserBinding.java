/*
 * Holds typed references to the two photo-option rows and the root LinearLayout of
 * dialog_photo_chooser, and offers static factories that inflate the layout or wrap an inflated
 * view. All factories go through ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_photo_chooser. The overloads without a component use DataBindingUtil's default
 * one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class DialogPhotoChooserBinding extends ViewDataBinding {

  public final LinearLayout loadPhotoButton;

  public final LinearLayout makePhotoButton;

  public final LinearLayout rootLayout;

  /**
   * Callable only from subclasses; the three views are stored once in final fields after
   * ViewDataBinding is set up.
   */
  protected DialogPhotoChooserBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout loadPhotoButton, LinearLayout makePhotoButton, LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.loadPhotoButton = loadPhotoButton;
    this.makePhotoButton = makePhotoButton;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static DialogPhotoChooserBinding bindWithComponent(View view, Object bindingComponent) {
    // The layout id decides which binding class is built, so the view should have been inflated
    // from dialog_photo_chooser.
    return (DialogPhotoChooserBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_photo_chooser);
  }

  public static DialogPhotoChooserBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPhotoChooserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoChooserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (DialogPhotoChooserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_chooser, root, attachToRoot, bindingComponent);
  }

  public static DialogPhotoChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoChooserBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is supplied, so the root stays detached and gets no parent layout parameters.
    return (DialogPhotoChooserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_chooser, null, false, bindingComponent);
  }
}
