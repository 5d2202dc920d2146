/*
 * Wraps a layout whose root is itself a Chip, so the binding has no child fields and getRoot is
 * the only view it exposes.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class CarChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private CarChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static CarChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.car_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarChipBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message "rootView" before the
    // cast. A non-null view that is not a Chip fails instead with ClassCastException on the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CarChipBinding((Chip) rootView);
  }
}
