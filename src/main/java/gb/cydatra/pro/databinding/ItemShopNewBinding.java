/*
 * Binds the item_shop_new layout, a FrameLayout root holding one required TextView, and exposes
 * that text view as shopNewText. inflate hands the new tree to bind, which either returns the
 * binding or throws naming the missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemShopNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shopNewText;

  private ItemShopNewBinding(@NonNull FrameLayout rootView, @NonNull TextView shopNewText) {
    this.rootView = rootView;
    this.shopNewText = shopNewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // This is the only lookup, so a failed bind always names this id.
      id = ViewIds.title_text;
      TextView shopNewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopNewText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a FrameLayout gives
      // ClassCastException.
      return new ItemShopNewBinding((FrameLayout) rootView, shopNewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
