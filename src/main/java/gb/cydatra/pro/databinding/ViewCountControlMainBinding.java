/*
 * Gives typed access to a counter control laid out in a ConstraintLayout: two image buttons, a
 * count text and a second text named tvInitState. inflate builds the layout detached or attached
 * to a parent and hands the root to bind, which looks up the four children by id and fails with
 * the missing id's resource name if any is absent. The root itself is exposed twice, through
 * getRoot and as countControl.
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

import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCountControlMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final ConstraintLayout countControl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MaterialTextView tvInitState;

  private ViewCountControlMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDown, @NonNull ImageView btnUp,
      @NonNull ConstraintLayout countControl, @NonNull TextView tvCount,
      @NonNull MaterialTextView tvInitState) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.countControl = countControl;
    this.tvCount = tvCount;
    this.tvInitState = tvInitState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountControlMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountControlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so otherwise
    // parent serves just for layout params.
    View root = inflater.inflate(R.layout.view_count_control_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountControlMainBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run btnDown, btnUp, tvCount, tvInitState in that order; the first null ends the
    // block and skips the return.
    missingId: {
      id = R.id.btnDown;
      ImageView btnDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnUp;
      ImageView btnUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      // countControl is the root view itself, so it is cast rather than looked up;
      // findChildViewById searches below the root, not the root, so a lookup by the root's own id
      // would not find it.
      ConstraintLayout countControl = (ConstraintLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInitState;
      MaterialTextView tvInitState = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInitState == null) {
        break missingId;
      }

      return new ViewCountControlMainBinding((ConstraintLayout) rootView, btnDown, btnUp,
          countControl, tvCount, tvInitState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
