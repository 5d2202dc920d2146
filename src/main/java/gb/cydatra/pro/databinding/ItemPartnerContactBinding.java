/*
 * Wraps the itemPartnerContact layout, a LinearLayout root with four MaterialTextView children, in
 * a holder whose fields never change. inflate builds the layout and delegates to bind. bind looks
 * up the four children one at a time and returns the binding once all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemPartnerContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView websiteText;

  /**
   * Private: instances come only from bind, after each child has been checked for null.
   */
  private ItemPartnerContactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView phoneText, @NonNull MaterialTextView emailText,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView websiteText) {
    this.rootView = rootView;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new LinearLayout rather than the parent,
    // which is what bind must receive. A given parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.itemPartnerContact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id holds the id just searched, so the
    // message below reports exactly the view that was absent.
    missingId: {
      id = ViewIds.phoneText;
      MaterialTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.contactAddressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.websiteText;
      MaterialTextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPartnerContactBinding((LinearLayout) rootView, phoneText, emailText,
          addressText, websiteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
