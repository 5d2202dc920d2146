/*
 * Gives typed access to the four input views of the fragment_system layout under a
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent when asked, and pass the root to bind. bind looks the children up in a fixed order
 * and throws a NullPointerException carrying the resource name of the first one not found.
 * Otherwise it builds the instance through the private constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentSystemBinding implements ViewBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  /**
   * Looked up under ViewIds.action_button, so the field name and the view id differ.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  private final ConstraintLayout root;

  private FragmentSystemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AutoCompleteTextView autoCompleteText, @NonNull final Button button,
      @NonNull final EditText firstEditText, @NonNull final EditText secondEditText) {
    this.root = root;
    this.autoCompleteText = autoCompleteText;
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root; when attachToParent
    // is true, the root is added to parent just below, which must then be non-null.
    final View root = inflater.inflate(LayoutIds.fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, the id left in it on a break is that of the view
    // that failed; with autoCompleteText present but no action button, the message names
    // ViewIds.action_button.
    missingId: {
      id = ViewIds.autoCompleteText;
      final AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      final Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.firstEditText;
      final EditText firstEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.secondEditText;
      final EditText secondEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type raises ClassCastException
      // after all four lookups succeed.
      return new FragmentSystemBinding((ConstraintLayout) rootView, autoCompleteText, button, firstEditText, secondEditText);
    }
    // Turns the numeric id into its package:type/entry form; an id with no resource makes this
    // throw Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
