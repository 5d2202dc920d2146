/*
 * Holds typed references to the contact-option text views and the title of dialog_seller_contact,
 * with static factories to inflate that layout or wrap an inflated view. Every path ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.dialog_seller_contact. The overloads
 * without a component use DataBindingUtil's default component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class DialogSellerContactBinding extends ViewDataBinding {

  public final TextView cancelButton;

  public final TextView phoneButton;

  public final TextView emailButton;

  public final TextView messageButton;

  public final TextView titleView;

  /**
   * Subclass-only constructor. It sets up ViewDataBinding and then stores the five views in final
   * fields; no root layout field is declared here.
   */
  protected DialogSellerContactBinding(Object bindingComponent, View root, int localFieldCount,
      TextView cancelButton, TextView phoneButton, TextView emailButton, TextView messageButton,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.phoneButton = phoneButton;
    this.emailButton = emailButton;
    this.messageButton = messageButton;
    this.titleView = titleView;
  }

  @Deprecated
  public static DialogSellerContactBinding bindWithComponent(View view, Object bindingComponent) {
    // The layout id, not the view, selects the binding class, so the view should come from
    // dialog_seller_contact.
    return (DialogSellerContactBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_seller_contact);
  }

  public static DialogSellerContactBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSellerContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root view to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSellerContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (DialogSellerContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_contact, root, attachToRoot, bindingComponent);
  }

  public static DialogSellerContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSellerContactBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent, so the inflated root is neither attached nor given parent layout parameters.
    return (DialogSellerContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_contact, null, false, bindingComponent);
  }
}
