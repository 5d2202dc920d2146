/*
 * Holds typed references to the views of the fragment_order_checkout_entity layout, built by view
 * binding rather than data binding. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each view by id and either builds the instance through
 * the private constructor or throws a NullPointerException naming the first missing required view.
 * The three guidelines are the only optional fields and stay null when the layout lacks them.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public final class FragmentOrderCheckoutEntityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it so callers can hand it
   * to the fragment or to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPerform;

  @NonNull
  public final CartBarView cartBar;

  @NonNull
  public final TextView contractTitle;

  @NonNull
  public final View dividerContract;

  @NonNull
  public final View dividerPaymentType;

  @NonNull
  public final View dividerShipping;

  /**
   * Nullable because bind does not require these guidelines; they are null in any layout variant
   * without gl_horizontal_top, gl_vertical_end or gl_vertical_start.
   */
  @Nullable
  public final Guideline horizontalTopGuideline;

  @Nullable
  public final Guideline verticalEndGuideline;

  @Nullable
  public final Guideline verticalStartGuideline;

  /**
   * Group is a ConstraintLayout helper: setting visibility on a group applies it to every view the
   * group references in the layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group contractGroup;

  @NonNull
  public final Group paymentGroup;

  @NonNull
  public final TextView paymentTypeTitle;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView shippingDateTitle;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvShippingDate;

  private FragmentOrderCheckoutEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPerform, @NonNull CartBarView cartBar, @NonNull TextView contractTitle,
      @NonNull View dividerContract, @NonNull View dividerPaymentType,
      @NonNull View dividerShipping, @Nullable Guideline horizontalTopGuideline,
      @Nullable Guideline verticalEndGuideline, @Nullable Guideline verticalStartGuideline,
      @NonNull Group contentGroup, @NonNull Group contractGroup, @NonNull Group paymentGroup,
      @NonNull TextView paymentTypeTitle, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull ProgressBar progress, @NonNull TextView shippingDateTitle,
      @NonNull TextView tvContract, @NonNull TextView tvPaymentType,
      @NonNull TextView tvShippingDate) {
    this.rootView = rootView;
    this.btnPerform = btnPerform;
    this.cartBar = cartBar;
    this.contractTitle = contractTitle;
    this.dividerContract = dividerContract;
    this.dividerPaymentType = dividerPaymentType;
    this.dividerShipping = dividerShipping;
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.verticalEndGuideline = verticalEndGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
    this.contentGroup = contentGroup;
    this.contractGroup = contractGroup;
    this.paymentGroup = paymentGroup;
    this.paymentTypeTitle = paymentTypeTitle;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.shippingDateTitle = shippingDateTitle;
    this.tvContract = tvContract;
    this.tvPaymentType = tvPaymentType;
    this.tvShippingDate = tvShippingDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCheckoutEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCheckoutEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own view; the
    // parent, when given, only supplies layout params. The view is added separately, which means
    // attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_order_checkout_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCheckoutEntityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    // The guidelines are optional and not checked.
    int id;
    // Leaving the labeled block with break skips the constructor call and reaches the error path
    // with id still holding the failed lookup. For example, if cart_bar is absent, id is
    // R.id.cart_bar when the block exits, and the exception message names that resource.
    missingId: {
      id = R.id.btn_perform;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      Button btnPerform = ViewBindings.findChildViewById(rootView, id);
      if (btnPerform == null) {
        break missingId;
      }

      id = R.id.cart_bar;
      CartBarView cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }

      id = R.id.contract_title;
      TextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.divider_contract;
      View dividerContract = ViewBindings.findChildViewById(rootView, id);
      if (dividerContract == null) {
        break missingId;
      }

      id = R.id.divider_payment_type;
      View dividerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentType == null) {
        break missingId;
      }

      id = R.id.divider_shipping;
      View dividerShipping = ViewBindings.findChildViewById(rootView, id);
      if (dividerShipping == null) {
        break missingId;
      }

      // These lookups never assign id, so a missing guideline cannot change which id the error
      // reports.
      Guideline horizontalTopGuideline = ViewBindings.findChildViewById(rootView, R.id.gl_horizontal_top);

      Guideline verticalEndGuideline = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_end);

      Guideline verticalStartGuideline = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_start);

      id = R.id.group_content;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.group_contract;
      Group contractGroup = ViewBindings.findChildViewById(rootView, id);
      if (contractGroup == null) {
        break missingId;
      }

      id = R.id.group_payment;
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shipping_date_title;
      TextView shippingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_shipping_date;
      TextView tvShippingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view of any other type throws
      // ClassCastException even when every child was found.
      return new FragmentOrderCheckoutEntityBinding((ConstraintLayout) rootView, btnPerform,
          cartBar, contractTitle, dividerContract, dividerPaymentType, dividerShipping,
          horizontalTopGuideline, verticalEndGuideline, verticalStartGuideline, contentGroup,
          contractGroup, paymentGroup, paymentTypeTitle, placeHolder, progress, shippingDateTitle,
          tvContract, tvPaymentType, tvShippingDate);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it is
    // called only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
