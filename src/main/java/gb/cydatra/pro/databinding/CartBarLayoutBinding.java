/*
 * Abstract data-binding class for the cart bar layout, shared by its portrait and landscape
 * implementations. It holds the laid-out views as public final fields, plus the three bound
 * variables: the cart DTO, highlighted and selected. Subclass setters store these variables, and
 * the subclass executeBindings reads them later. The static inflate and bind methods hand
 * R.layout.cart_bar_layout to the data binding library and cast the result to this type. Callers
 * then set the variables, and the views update on the next scheduled bind pass.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.CartDTO;

public abstract class CartBarLayoutBinding extends ViewDataBinding {
  /**
   * Last cart passed to setDto, read back by getDto and by each subclass's executeBindings; it may
   * be null, and subclasses treat a null cart as zero totals with no bonus.
   */
  protected CartDTO mDto;

  /**
   * Read by executeBindings to decide whether the background view is visible; its effect depends
   * on whether the cart is empty.
   */
  protected boolean mHighlighted;

  /**
   * Read by executeBindings to pick the background and container colours or drawables.
   */
  protected boolean mSelected;

  public final TextView bonusText;

  public final Barrier giftBarrier;

  public final View giftIcon;

  public final View container;

  public final TextView countDelimiter;

  public final TextView economyText;

  public final TextView economyLabel;

  public final Guideline glStartEconomy;

  public final Guideline glStartSum;

  public final TextView goodsText;

  public final ImageView openAction;

  public final TextView textView4;

  public final TextView costText;

  public final TextView totalText;

  public final TextView weightText;

  public final View backgroundView;

  /**
   * Any view parameter may be null when a concrete layout lacks that view.
   * CartBarLayoutBindingImpl passes null for countDelimiter, economyLabel and openAction.
   * CartBarLayoutBindingLandImpl passes null for giftBarrier, both guidelines, textView4 and
   * totalText. Code that uses these fields must check for null.
   */
  protected CartBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusText, Barrier giftBarrier, View giftIcon, View container,
      TextView countDelimiter, TextView economyText, TextView economyLabel,
      Guideline glStartEconomy, Guideline glStartSum, TextView goodsText, ImageView openAction,
      TextView textView4, TextView costText, TextView totalText, TextView weightText,
      View backgroundView) {
    // Both subclasses pass 0 as the local field count because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusText = bonusText;
    this.giftBarrier = giftBarrier;
    this.giftIcon = giftIcon;
    this.container = container;
    this.countDelimiter = countDelimiter;
    this.economyText = economyText;
    this.economyLabel = economyLabel;
    this.glStartEconomy = glStartEconomy;
    this.glStartSum = glStartSum;
    this.goodsText = goodsText;
    this.openAction = openAction;
    this.textView4 = textView4;
    this.costText = costText;
    this.totalText = totalText;
    this.weightText = weightText;
    this.backgroundView = backgroundView;
  }

  /**
   * The setters below do not touch the views; they store the value, mark it dirty and request a
   * rebind, so the views change on the next executeBindings pass.
   */
  public abstract void setDto(CartDTO dto);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setSelected(boolean selected);

  /**
   * Returns the stored cart without scheduling a rebind.
   */
  public CartDTO getDto() {
    return mDto;
  }

  public static CartBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library maps cart_bar_layout to a subclass of this type; attachToRoot
    // follows the usual LayoutInflater rule for adding the inflated view to root.
    return (CartBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_bar_layout, root, attachToRoot, component);
  }

  public static CartBarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartBarLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing no parent means the inflated root is not attached and gets no layout params from a
    // parent.
    return (CartBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_bar_layout, null, false, component);
  }

  public static CartBarLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartBarLayoutBinding bind(View view, Object component) {
    // The view must be the root of an inflated cart_bar_layout for the cast to hold.
    return (CartBarLayoutBinding)ViewDataBinding.bind(component, view, R.layout.cart_bar_layout);
  }
}
