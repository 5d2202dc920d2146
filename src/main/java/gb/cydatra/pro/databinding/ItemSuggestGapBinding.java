package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_suggest_gap, which has no child views to look up.
 */
public final class ItemSuggestGapBinding  implements ViewBinding {
  private final FrameLayout root;

  private ItemSuggestGapBinding(FrameLayout root) {
    this.root = root; }

  /** Root view of this layout. */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /** Inflates the layout for this view binding. */
  public static ItemSuggestGapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for this view binding.
   *
   * @param root Parent used for the root view's layout params, and to attach to.
   * @param attachToRoot If true, the inflated layout will be attached to {@code root}.
   *                     Otherwise, {@code root} is used only to create the correct
   *                     subclass of ViewGroup.LayoutParams for the root view of the layout.
   */
  public static ItemSuggestGapBinding inflate(LayoutInflater inflater,
                   ViewGroup root, boolean attachToRoot) {
    // Inflates detached and adds the view afterwards, so attachToRoot true with a null root throws
    // NullPointerException.
    View contentView = inflater.inflate(R.layout.item_suggest_gap, root, false);
    if (attachToRoot) {
      root.addView(contentView);
    }
    return bind(contentView);
  }

  /**
   * Binds the layout into a view binding.
   *
   * @param root Root view containing the content.
   */
  public static ItemSuggestGapBinding bind(View root) {
    // With no child lookups, this check is the only thing that stops a null root from producing a
    // binding with a null root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException.
    return new ItemSuggestGapBinding((FrameLayout) root);
  }


}
