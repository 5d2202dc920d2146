/*
 * Binds the item_rating layout to typed view fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id, in a fixed order, and either returns a
 * binding holding all of them or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as contentView. The binding only
 * holds references and puts no content into the views.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView achievementsRecycler;

  @NonNull
  public final TextView dailyRatingText;

  @NonNull
  public final TextView monthlyRatingText;

  @NonNull
  public final TextView ratingLabelText;

  @NonNull
  public final TextView ratingValueText;

  @NonNull
  public final TextView yearlyRatingText;

  private ItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView achievementsRecycler,
      @NonNull TextView dailyRatingText, @NonNull TextView monthlyRatingText,
      @NonNull TextView ratingLabelText, @NonNull TextView ratingValueText,
      @NonNull TextView yearlyRatingText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.achievementsRecycler = achievementsRecycler;
    this.dailyRatingText = dailyRatingText;
    this.monthlyRatingText = monthlyRatingText;
    this.ratingLabelText = ratingLabelText;
    this.ratingValueText = ratingValueText;
    this.yearlyRatingText = yearlyRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asked to attach. The
    // parent then only supplies layout params, and the root is added to it next only if
    // attachToParent is true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // contentView is the root itself, cast rather than looked up. A root of another class throws
      // ClassCastException before any id is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first absent id is the one reported. For example, if
      // achievements_recycler is found but daily_rating_text is missing, the exception names
      // daily_rating_text and the later ids are never searched.
      id = ViewIds.achievements_recycler;
      // findChildViewById searches the root's descendants, not the root. A view that is found but
      // has the wrong class throws ClassCastException here instead of the missing-view error.
      RecyclerView achievementsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecycler == null) {
        break missingId;
      }

      id = ViewIds.daily_rating_text;
      TextView dailyRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyRatingText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView monthlyRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyRatingText == null) {
        break missingId;
      }

      id = ViewIds.rating_label_text;
      TextView ratingLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelText == null) {
        break missingId;
      }

      id = ViewIds.rating_value_text;
      TextView ratingValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueText == null) {
        break missingId;
      }

      id = ViewIds.yearly_rating_text;
      TextView yearlyRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyRatingText == null) {
        break missingId;
      }

      return new ItemRatingBinding((ConstraintLayout) rootView, contentView, achievementsRecycler,
          dailyRatingText, monthlyRatingText, ratingLabelText, ratingValueText, yearlyRatingText);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // gives the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
