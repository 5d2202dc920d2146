/*
 * Binds the dialog_change_field layout, whose root is a TextInputLayout. That root is exposed both
 * through getRoot and through the inputLayout field, and bind looks up only the edit text inside
 * it. It uses the same labelled-block pattern as the other bindings: a break leaves the failing id
 * in id for the error message.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogChangeFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Found under ViewIds.field_edit_text and cast to AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText editText;

  /**
   * The same object as rootView, so binding.inputLayout == binding.getRoot() always holds.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  private DialogChangeFieldBinding(@NonNull TextInputLayout rootView,
                                   @NonNull AppCompatEditText editText,
                                   @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_change_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.field_edit_text;
      // The search covers the TextInputLayout's descendants only, so the edit text must be nested
      // inside it, not be the root.
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast once and passed as both the root and the inputLayout argument, so no
      // second lookup is needed. A root of another class throws ClassCastException here.
      TextInputLayout inputLayout = (TextInputLayout) rootView;
      return new DialogChangeFieldBinding(inputLayout, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
