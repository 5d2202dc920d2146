/*
 * Holds typed references to the views of dialog_seller_review: a progress area, a content area
 * with title, score text, rating bar and review input, and cancel and send buttons. Static
 * factories inflate that layout or wrap an inflated view, always through ViewDataBinding.bind or
 * inflateInternal with R.layout.dialog_seller_review. The component-free overloads use
 * DataBindingUtil's default component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.R;

public abstract class DialogSellerReviewBinding extends ViewDataBinding {

  public final TextView cancelButton;

  public final LinearLayout contentLayout;

  public final TextView currentScoreView;

  public final LinearLayout progressLayout;

  public final EditText reviewInput;

  public final BaseRatingBar sellerRatingBar;

  public final TextView sendButton;

  public final TextView titleView;

  /**
   * Subclass-only constructor. It sets up ViewDataBinding and stores each view in a final field;
   * the root FrameLayout is not among them.
   */
  protected DialogSellerReviewBinding(Object bindingComponent, View root, int localFieldCount,
      TextView cancelButton, LinearLayout contentLayout, TextView currentScoreView,
      LinearLayout progressLayout, EditText reviewInput, BaseRatingBar sellerRatingBar,
      TextView sendButton, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.currentScoreView = currentScoreView;
    this.progressLayout = progressLayout;
    this.reviewInput = reviewInput;
    this.sellerRatingBar = sellerRatingBar;
    this.sendButton = sendButton;
    this.titleView = titleView;
  }

  @Deprecated
  public static DialogSellerReviewBinding bindWithComponent(View view, Object bindingComponent) {
    // The layout id chooses the binding class, so the view should have come from
    // dialog_seller_review.
    return (DialogSellerReviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_seller_review);
  }

  public static DialogSellerReviewBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (DialogSellerReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_review, root, attachToRoot, bindingComponent);
  }

  public static DialogSellerReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSellerReviewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return (DialogSellerReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_review, null, false, bindingComponent);
  }
}
