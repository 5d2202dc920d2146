/*
 * Binds the dialog_order_options layout: a ConstraintLayout root with a title and subtitle, two
 * divider views, a LinearLayout container, a RecyclerView list and a footer text. bind searches
 * for them in display-like order (title, subtitle, dividers, container, list, footer) inside a
 * labelled block. A break there leaves the failing id in id, and the one throw after the block
 * reports it. The constructor takes its views in a different, alphabetical order, and bind
 * reorders them at the final call.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogOrderOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers are typed as plain View, so bind does no cast for them and any widget under
   * those ids is accepted.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView footerText;

  /**
   * A LinearLayout found under ViewIds.options_container; a different widget class there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * A RecyclerView found under ViewIds.options_list; callers still have to give it an adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters are alphabetical: dividerBottom, dividerTop, footerText, optionsContainer,
   * optionsList, subtitleView, titleView. The two dividers share the type View, and the two
   * headings share TextView, so swapped arguments in bind would compile unnoticed.
   */
  private DialogOrderOptionsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View dividerBottom, @NonNull View dividerTop,
                                    @NonNull TextView footerText,
                                    @NonNull LinearLayout optionsContainer,
                                    @NonNull RecyclerView optionsList,
                                    @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.footerText = footerText;
    this.optionsContainer = optionsContainer;
    this.optionsList = optionsList;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_order_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Errors follow lookup order, not field order. For example, if both the title and the footer
      // are missing, the message names order_options_title.
      id = ViewIds.order_options_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.order_options_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.options_container;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.options_list;
      RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments are reordered from lookup order into the constructor's alphabetical order.
      // The root is cast last, after every child was found.
      return new DialogOrderOptionsBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          footerText, optionsContainer, optionsList, subtitleView, titleView);
    }
    // Reached only by a break. id still holds the lookup that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
