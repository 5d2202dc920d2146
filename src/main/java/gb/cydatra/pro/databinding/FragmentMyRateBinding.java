/*
 * Binds the my rate fragment layout: two buttons looked up directly and two included layouts,
 * progress and rating, each wrapped in its own binding built from the view found at its id. bind
 * stops at the first absent view and throws an exception naming it. inflate inflates detached,
 * optionally attaches, then calls bind.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentMyRateBinding implements ViewBinding {
  private final ConstraintLayout root;
  
  public final MaterialButton firstButton;
  
  public final MaterialButton secondButton;
  
  public final LayoutProgressBinding progress;
  
  public final ItemRatingBinding ratingItem;
  
  private FragmentMyRateBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, LayoutProgressBinding progress, ItemRatingBinding ratingItem) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.progress = progress;
    this.ratingItem = ratingItem;
  }
  
  public static FragmentMyRateBinding bind(View view) {
    // Reused for both includes; each found view is wrapped right away, so the reuse loses nothing.
    View child;
    int i = ViewIds.my_rate_first_button;
    MaterialButton firstButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
    if (firstButton != null) {
      i = ViewIds.my_rate_second_button;
      MaterialButton secondButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
      if (secondButton != null) {
        // The include is found by its id, and only the wrapped LayoutProgressBinding is kept.
        i = ViewIds.layout_progress;
        child = ViewBindings.findChildViewById(view, i);
        if (child != null) {
          LayoutProgressBinding layoutProgressBinding = LayoutProgressBinding.bind(child);
          i = ViewIds.item_rating;
          child = ViewBindings.findChildViewById(view, i);
          if (child != null) {
            ItemRatingBinding itemRatingBinding = ItemRatingBinding.bind(child);
            // Reached only when all four lookups have succeeded; the root is cast to
            // ConstraintLayout.
            return new FragmentMyRateBinding((ConstraintLayout)view, firstButton, secondButton, layoutProgressBinding, itemRatingBinding);
          } 
        } 
      } 
    } 
    // i still holds the id that failed. For example, if item_rating is absent after the buttons
    // and progress were found, the message names item_rating.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static FragmentMyRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  public static FragmentMyRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View view = inflater.inflate(LayoutIds.fragment_my_rate, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
