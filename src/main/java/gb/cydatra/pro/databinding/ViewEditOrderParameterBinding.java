/*
 * Binds a single order-parameter row made of an icon, a name text and a value text, inflated
 * straight into a caller's container. bind finds the three children under the given root in order
 * and throws, naming the first one missing. The container becomes the root that getRoot returns.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewEditOrderParameterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView parameterIcon;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView parameterValue;

  private ViewEditOrderParameterBinding(@NonNull View rootView,
      @NonNull ImageView parameterIcon, @NonNull TextView parameterName,
      @NonNull TextView parameterValue) {
    this.rootView = rootView;
    this.parameterIcon = parameterIcon;
    this.parameterName = parameterName;
    this.parameterValue = parameterValue;
  }

  public static ViewEditOrderParameterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    // Without an attachToRoot argument, the inflater attaches to parent, so the new children exist
    // under parent when bind searches it.
    inflater.inflate(LayoutIds.view_edit_order_parameter, parent);
    return bind(parent);
  }

  public static ViewEditOrderParameterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run icon, name, value. For example, if the name view is missing, the icon has
    // been found, the value is never checked, and the message names parameterName's id.
    missingId: {
      id = ViewIds.parameterIcon;
      ImageView parameterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (parameterIcon == null) {
        break missingId;
      }

      id = ViewIds.parameterName;
      TextView parameterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = ViewIds.parameterValue;
      TextView parameterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parameterValue == null) {
        break missingId;
      }

      return new ViewEditOrderParameterBinding(rootView, parameterIcon, parameterName,
          parameterValue);
    }
    // This line is reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
