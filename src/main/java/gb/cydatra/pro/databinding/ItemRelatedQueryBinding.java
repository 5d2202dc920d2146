/*
 * Binds the item_related_query row: a ConstraintLayout root holding a divider view, an icon
 * ImageView and a name TextView. bind() resolves the three children one after another through a
 * single id variable. When a lookup returns null, the exception names that id and the later
 * lookups never run.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRelatedQueryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageView icon;

  public final TextView name;

  private ItemRelatedQueryBinding(ConstraintLayout rootView, View divider,
      ImageView icon, TextView name) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRelatedQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRelatedQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRelatedQueryBinding bind(View rootView) {
    // A missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The divider is kept as a plain View, so any widget under this id passes. The icon and the
      // name are cast and must match their types.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. For example, a layout lacking R.id.tvName
      // gets past divider and ivIcon, then breaks out and reports tvName.
      return new ItemRelatedQueryBinding((ConstraintLayout) rootView, divider, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
