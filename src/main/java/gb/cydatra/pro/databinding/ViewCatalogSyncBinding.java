/*
 * Binds a sync-progress layout made of a Lottie animation and a text view, whose children are
 * inflated directly into a caller's container. bind finds the two children under the given root,
 * in order, and throws, naming the first one missing. The container itself is kept as the root.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCatalogSyncBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView syncAnimation;

  @NonNull
  public final TextView syncText;

  private ViewCatalogSyncBinding(@NonNull View rootView,
      @NonNull LottieAnimationView syncAnimation, @NonNull TextView syncText) {
    this.rootView = rootView;
    this.syncAnimation = syncAnimation;
    this.syncText = syncText;
  }

  public static ViewCatalogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.view_catalog_sync, parent);
    return bind(parent);
  }

  public static ViewCatalogSyncBinding bind(@NonNull View rootView) {
    int id;
    // The animation is looked up first; if it is missing, the text view is never searched for, and
    // the message names the animation's id.
    missingId: {
      id = ViewIds.syncAnimation;
      LottieAnimationView syncAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (syncAnimation == null) {
        break missingId;
      }

      id = ViewIds.syncText;
      TextView syncText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      return new ViewCatalogSyncBinding(rootView, syncAnimation, syncText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
