/*
 * Declares the data-binding holder for the item_bonus layout: seven view references plus the Bonus
 * being shown, which a concrete subclass stores through setBonus. Every inflate and bind path
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_bonus.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor only forwards the binding component, root and local field count to ViewDataBinding
 * and stores the views.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Bonus;

public abstract class ItemBonusBinding extends ViewDataBinding {
  public final TextView countText;

  public final LinearLayout container;

  public final ImageView imageView;

  public final TextView nameText;

  public final LinearLayout priceLayout;

  public final TextView priceText;

  public final TextView salePriceText;

  /**
   * Set by setBonus in ItemBonusBindingImpl and read there when bindings execute.
   */
  protected Bonus mBonus;

  protected ItemBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView nameText, ImageView imageView, LinearLayout container,
      TextView priceText, TextView salePriceText, LinearLayout priceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.nameText = nameText;
    this.imageView = imageView;
    this.container = container;
    this.priceText = priceText;
    this.salePriceText = salePriceText;
    this.priceLayout = priceLayout;
  }

  /**
   * ItemBonusBindingImpl stores the value and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setBonus(Bonus bonus);

  public static ItemBonusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBonusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bonus, root, attachToRoot, component);
  }

  public static ItemBonusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBonusBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bonus, null, false, component);
  }

  public static ItemBonusBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBonusBinding bindWithComponent(View view, Object component) {
    return (ItemBonusBinding)ViewDataBinding.bind(component, view, R.layout.item_bonus);
  }
}
